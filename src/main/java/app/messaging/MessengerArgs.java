/*
 * Holds the string keys for the messenger, feature id, permissions and bundle request arguments,
 * plus a zero default flags value, in a holder that cannot be instantiated and has one shared
 * instance.
 */
package app.messaging;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class MessengerArgs {
    @NotNull
    public static final MessengerArgs INSTANCE = new MessengerArgs();
    @NotNull
    public static final String MESSENGER = "messenger";
    @NotNull
    public static final String FEATURE_ID = "feature_id";
    @NotNull
    public static final String PERMISSIONS = "permissions";
    @NotNull
    public static final String BUNDLE_REQUEST = "bundle_request";
    public static final int DEFAULT_FLAGS = 0;

    private MessengerArgs() {
    }
}
