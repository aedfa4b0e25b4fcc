package app.errorreporting;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import org.jetbrains.annotations.Nullable;

public class SentryErrorReporter implements ErrorReporter {

    private static SentryErrorReporter instance;


    private SentryErrorReporter() {
    }

    public static SentryErrorReporter getInstance() {
        if (instance == null) {
            synchronized (SentryErrorReporter.class) {
                if (instance == null) {
                    instance = new SentryErrorReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public void setUser(@Nullable String id) {
        // While error reporting is disabled, every reporting call is a silent no-op.
        if (!ErrorReportingConfig.isEnabled()) {
            return;
        }
        // A null id leaves the current user in place; clearUser is the way to remove it.
        if (id != null) {
            User user = new User();
            user.setId(id);
            Sentry.setUser(user);
        }
    }

    @Override
    public void removeTag(@Nullable String key) {
        if (!ErrorReportingConfig.isEnabled()) {
            return;
        }
        if (key != null) {
            Sentry.removeTag(key);
        }
    }

    @Override
    public void captureMessage(@Nullable String message) {
        if (!ErrorReportingConfig.isEnabled()) {
            return;
        }
        if (message != null) {
            Sentry.captureMessage(message);
        }
    }

    @Override
    public void setTag(@Nullable String key, @Nullable String value) {
        if (!ErrorReportingConfig.isEnabled()) {
            return;
        }
        // Both key and value are required; a tag with either one null is dropped.
        if (key != null && value != null) {
            Sentry.setTag(key, value);
        }
    }

    @Override
    public void captureThrowable(@Nullable Throwable throwable) {
        if (!ErrorReportingConfig.isEnabled()) {
            return;
        }
        if (throwable != null) {
            Sentry.captureException(throwable);
        }
    }

    @Override
    public void captureException(@Nullable Exception e) {
        if (!ErrorReportingConfig.isEnabled()) {
            return;
        }
        if (e != null) {
            Sentry.captureException(e);
        }
    }

    @Override
    public void clearUser() {
        // Unlike the other methods, this runs even when reporting is disabled.
        Sentry.setUser(null);
    }
}
