package app.errorreporting;

import org.jetbrains.annotations.Nullable;

/**
 * Every argument is nullable; the Sentry implementation ignores null arguments instead of
 * throwing.
 */
public interface ErrorReporter {
    // user
    void setUser(@Nullable String id);

    void removeTag(@Nullable String key);

    // log capture
    void captureMessage(@Nullable String message);
    void setTag(@Nullable String key, @Nullable String value);

    void captureThrowable(@Nullable Throwable ex);
    void captureException(@Nullable Exception event);

    void clearUser();
}
