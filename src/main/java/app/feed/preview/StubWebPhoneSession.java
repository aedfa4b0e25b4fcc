/*
 * A fixed, do-nothing RtcSession that reports itself active and CONNECTED, returns empty room and
 * instance ids and null for every service lookup, and ignores release, disconnect, subscribe and
 * endSession calls.
 */
package app.feed.preview;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.taldevo.webphone.session.DeviceNameSource;
import com.taldevo.webphone.session.RtcSession;
import com.taldevo.webrtc.CallContext;

@StabilityInferred(parameters = 1)
public final class StubWebPhoneSession implements RtcSession {
    public static final int $stable = 0;

    @Override
    public void release() {
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    @NotNull
    public String getRoomId() {
        return "";
    }

    @Override
    @NotNull
    public String getInstanceId() {
        return "";
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void subscribe(@Nullable DeviceNameSource.DeviceNameListener listener) {
    }

    @Override
    public void endSession(boolean auto) {
    }

    @Override
    @Nullable
    public <T> T getService(@Nullable Class<T> type) {
        // The type argument is never read, so any lookup, including one with a null class, yields
        // null.
        return null;
    }

    @Override
    @NotNull
    public CallContext.ConnectionState getState() {
        return CallContext.ConnectionState.CONNECTED;
    }
}
