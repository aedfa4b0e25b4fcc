// INTERIM: stands for factory/ServiceFactory.java (still on build-exclude.txt) until SessionSource and
// DeviceStatsFactory compile; delete this file then. It holds the real file's methods that compile now,
// with the same bodies, so that the screens (theme, opt-in, navigation) can be built.
package factory

import analytics.AnalyticsEventSender
import analytics.DevicePairingAnalytics
import analytics.OnboardingListener
import analytics.PermissionReport
import android.content.Context
import app.lifecycle.RatingPromptReporter
import app.lifecycle.ServiceLifecycle
import app.listener.ConnectionListener
import app.listener.MessageListener
import app.log.Logger2
import com.taldevo.report.analytics.GuardedAnalyticsReporter
import com.taldevo.webphone.session.AnalyticsSessionListener
import com.taldevo.webphone.session.NoOpSessionListener
import com.taldevo.webphone.utils.DeviceVersionChecks
import locator.ServiceLocator
import push.PushAnalytics

object ServiceFactory {

    private const val tag = "AnalyticsFactory"

    @JvmStatic
    fun createAnalyticsService(context: Context): GuardedAnalyticsReporter {
        if (ServiceLocator.getInstance().getService(GuardedAnalyticsReporter::class.java) == null) {
            Logger2.logDebug(tag, "create analytics service")
            ServiceLocator.getInstance().register(GuardedAnalyticsReporter::class.java, GuardedAnalyticsReporter(context, "YOUR_ANALYTICS_TOKEN"))
        }
        return ServiceLocator.getInstance().getService(GuardedAnalyticsReporter::class.java)
    }

    @JvmStatic
    fun createTracker(context: Context): AnalyticsEventSender {
        return AnalyticsEventSender(createAnalyticsService(context))
    }

    @JvmStatic
    fun createSessionProvider(): ConnectionListener {
        return NoOpSessionListener()
    }

    @JvmStatic
    fun createSyncService(context: Context): OnboardingListener {
        if (!DeviceVersionChecks.isPrimaryVariant() && !DeviceVersionChecks.isSecondaryVariant()) {
            return EmptyOnboardingListener()
        }
        return PermissionReport(createAnalyticsService(context))
    }

    @JvmStatic
    fun createMessageHandler(context: Context): PushAnalytics {
        return PushAnalytics(createAnalyticsService(context))
    }

    @JvmStatic
    fun createDeviceStore(context: Context): ServiceLifecycle {
        return RatingPromptReporter(createAnalyticsService(context))
    }

    @JvmStatic
    fun createSessionRepository(context: Context): MessageListener {
        if (!DeviceVersionChecks.isPrimaryVariant() && !DeviceVersionChecks.isSecondaryVariant()) {
            return AnalyticsSessionListener(createAnalyticsService(context))
        }
        return DevicePairingAnalytics(createTracker(context))
    }
}
