package ui

import analytics.AnalyticsEventSender
import android.app.Application
import android.companion.CompanionDeviceManager
import android.content.ComponentName
import androidx.activity.ComponentActivity
import android.service.notification.NotificationListenerService
import androidx.lifecycle.Lifecycle
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.webphone.app.mde.onboarding.notifications.dialog.NotificationsPermissionDialogViewModel
import com.taldevo.webphone.permissions.request.NotificationAccessViaCompanion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pages.AppPage
import java.lang.reflect.Proxy

/** The onboarding page that asks for notification access through the companion device manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsDialogPageTest {

    @Test
    fun firstResumeAsksForNotificationAccessAndTheAnswerMovesOnboardingOn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val companion = activity.getSystemService(CompanionDeviceManager::class.java)
        shadowOf(companion).addAssociation("00:11:22:33:44:55")
        val pages = NavigatedPages(activity, AppPage.NotificationsDialogPage)
        val analytics = AnalyticsEventSender(
            Proxy.newProxyInstance(AnalyticsSink::class.java.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null }
                as AnalyticsSink
        )
        val page = NotificationsPermissionDialogViewModel(
            AppPage.NotificationsDialogPage, pages.navigation(),
            NotificationAccessViaCompanion(activity, NotificationListenerService::class.java), analytics
        )

        page.onLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(
            ComponentName(activity, NotificationListenerService::class.java),
            shadowOf(companion).lastRequestedNotificationAccess
        )
        pages.awaitRoute(AppPage.NotificationsDialogPage.route)

        // Back from the system's access screen: the step is done, the next onboarding page opens.
        page.onLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        page.onLifecycleEvent(Lifecycle.Event.ON_RESUME)
        pages.awaitRoute(AppPage.ConnectPage.route)
    }
}
