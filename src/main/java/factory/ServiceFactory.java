/*
 * Builds analytics-related collaborators, most of them wired to one GuardedAnalyticsReporter kept
 * in the ServiceLocator. createAnalyticsService creates that reporter on first need and the other
 * methods that use it call it, so any of them can be the one that registers it. Several methods
 * pick a different implementation by build variant through DeviceVersionChecks, and each call
 * returns a new wrapper object around the shared reporter.
 */
package factory;

import android.content.Context;

import locator.ServiceLocator;

import analytics.AnalyticsEventSender;
import analytics.DevicePairingAnalytics;
import analytics.OnboardingListener;
import analytics.PermissionReport;
import analytics.ReceivedFilesTransferReport;

import app.filetransfer.analytics.FileTransferAnalytics;
import app.lifecycle.RatingPromptReporter;
import app.lifecycle.ServiceLifecycle;
import app.listener.ConnectionListener;
import app.listener.MessageListener;
import app.log.Logger2;
import app.share.FileAnalyticsReporter;

import com.taldevo.report.analytics.GuardedAnalyticsReporter;
import com.taldevo.webphone.applicationServices.transfer.TransferAnalyticsReporter;
import com.taldevo.webphone.session.AnalyticsSessionListener;
import com.taldevo.webphone.session.NoOpSessionListener;
import com.taldevo.webphone.renriTro.data.SessionSource;
import com.taldevo.webphone.utils.DeviceVersionChecks;

import app.stats.DeviceStatsFactory;

import push.PushAnalytics;

/**
 * Factory service for creating/retrieving global instances.
 */
public class ServiceFactory {

    /**
     * Tag for the debug log written when the reporter is first created.
     */
    private static final String tag = "AnalyticsFactory";

    public static GuardedAnalyticsReporter createAnalyticsService(Context context) {
        // Registers only when no reporter is present, so later calls reuse the first one and their
        // context argument plays no part in it.
        if (ServiceLocator.getInstance().getService(GuardedAnalyticsReporter.class) == null) {
            Logger2.logDebug(tag, "create analytics service");
            ServiceLocator.getInstance().register(GuardedAnalyticsReporter.class, new GuardedAnalyticsReporter(context, "YOUR_ANALYTICS_TOKEN"));
        }
        // Reads back from the locator rather than returning the new instance, so the result is
        // whatever the locator holds for that class.
        return ServiceLocator.getInstance().getService(GuardedAnalyticsReporter.class);
    }

    public static AnalyticsEventSender createTracker(Context context) {
        // Each call builds a new sender, but all senders wrap the same shared reporter.
        return new AnalyticsEventSender(createAnalyticsService(context));
    }

    public static FileAnalyticsReporter createReporter(Context context) {
        return new FileAnalyticsReporter(createAnalyticsService(context));
    }

    public static TransferAnalyticsReporter createTransferService(Context context) {
        // The primary variant gets ReceivedFilesTransferReport and every other build gets
        // FileTransferAnalytics, both with a fresh SessionSource and device stats built from the
        // context.
        if (DeviceVersionChecks.isPrimaryVariant()) {
            return new ReceivedFilesTransferReport(createReporter(context), new SessionSource(), new DeviceStatsFactory().createStats(context));
        }
        return new FileTransferAnalytics(createReporter(context), new SessionSource(), new DeviceStatsFactory().createStats(context));
    }

    public static ConnectionListener createSessionProvider() {
        // Touches no analytics; returns a fresh no-op listener on each call.
        return new NoOpSessionListener();
    }

    public static OnboardingListener createSyncService(Context context) {
        // When the build is neither the primary nor the secondary variant, EmptyOnboardingListener is returned,
        // and it is given no analytics service.
        if (!DeviceVersionChecks.isPrimaryVariant() && !DeviceVersionChecks.isSecondaryVariant()) {
            return new EmptyOnboardingListener();
        }
        return new PermissionReport(createAnalyticsService(context));
    }

    public static PushAnalytics createMessageHandler(Context context) {
        return new PushAnalytics(createAnalyticsService(context));
    }

    public static ServiceLifecycle createDeviceStore(Context context) {
        return new RatingPromptReporter(createAnalyticsService(context));
    }

    public static MessageListener createSessionRepository(Context context) {
        // Opposite shape to createSyncService: builds outside the primary and secondary variants
        // get AnalyticsSessionListener on the raw reporter, while primary or secondary builds get
        // DevicePairingAnalytics through a new AnalyticsEventSender.
        if (!DeviceVersionChecks.isPrimaryVariant() && !DeviceVersionChecks.isSecondaryVariant()) {
            return new AnalyticsSessionListener(createAnalyticsService(context));
        }
        return new DevicePairingAnalytics(createTracker(context));
    }
}
