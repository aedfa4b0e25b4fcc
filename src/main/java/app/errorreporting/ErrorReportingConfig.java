package app.errorreporting;

import android.content.Context;

import com.taldevo.report.analytics.GuardedAnalyticsReporter;
import com.taldevo.utils.StringUtils;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import app.log.Logger2;

public class ErrorReportingConfig {

    private static final String TAG = "ErrorUtils";

    private static boolean enabled;

    public static final String ENVIRONMENT_DEBUG = "Debug";

    /**
     * initialize error utils, this should be called before using any of this class methods.
     */
    public static void initialize(Context context, boolean defaultValue, String defaultDsn, boolean disableSystemBreadcrumbs) {
        setErrorReportingEnabled(context, defaultValue, defaultDsn, disableSystemBreadcrumbs);
    }

    /**
     * @return true if error reporting is enabled
     */
    public static boolean isEnabled() {
        return enabled;
    }

    private static void configureOptions(String dsn, String environment, boolean systemBreadcrumbs, SentryAndroidOptions options) {
        options.setDsn(dsn);
        options.setEnvironment(environment);
        // A true flag turns system event breadcrumbs off; false leaves the SDK default.
        if (systemBreadcrumbs) {
            options.setEnableSystemEventBreadcrumbs(false);
        }
    }

    /**
     * @param enabled : true to enable, false to disable error reporting
     */
    public static void setErrorReportingEnabled(Context context, boolean enabled, String dsn, boolean disableSystemBreadcrumbs) {
        // Passing the current value again does nothing, so Sentry is never re-initialized or
        // closed twice.
        if (enabled == ErrorReportingConfig.enabled) {
            return;
        }
        // Stored before the checks below, so isEnabled can report true even when init is skipped
        // for an empty DSN or disallowed reporting.
        ErrorReportingConfig.enabled = enabled;
        Logger2.logDebug(TAG, "setErrorReportingEnabled: enabled=" + enabled);

        if (!enabled) {
            // Disabling closes the SDK rather than only muting calls here.
            Sentry.close();
            return;
        }
        // dsn must be non-null, since isEmpty is called on it.
        if (dsn.isEmpty()) {
            return;
        }
        if (!GuardedAnalyticsReporter.isReportingAllowed()) {
            return;
        }
        String environment = "Production";
        if (StringUtils.isNullOrEmpty(environment)) {
            environment = ENVIRONMENT_DEBUG;
        }
        Logger2.logDebug(TAG, "Initializing error reporting, environment: " + environment);
        // The lambda needs an effectively final copy because environment may be reassigned above.
        final String finalEnvironment = environment;
        SentryAndroid.init(context, options -> configureOptions(dsn, finalEnvironment, disableSystemBreadcrumbs, options));
    }
}
