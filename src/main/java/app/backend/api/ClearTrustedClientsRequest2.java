/*
 * Immutable request body with one flag serialized as "disconnectListeners"; instances compare and
 * hash by that flag alone, and copies are made through copy or the mask-based copyDefault.
 */
package app.backend.api;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ClearTrustedClientsRequest2 {
    public static final int STABLE = 0;
    @SerializedName("disconnectListeners")
    private final boolean disconnectListeners;

    public ClearTrustedClientsRequest2(boolean disconnectListeners) {
        this.disconnectListeners = disconnectListeners;
    }

    // Bit 0 of the mask keeps the current value instead of the argument.
    public static ClearTrustedClientsRequest2 copyDefault(ClearTrustedClientsRequest2 clearTrustedClientsRequest, boolean disconnectListeners, int mask, Object obj) {
        // With mask 1 the existing flag wins: copyDefault(r, false, 1, null) on a request holding
        // true yields a request holding true, while mask 0 yields false; obj is never read.
        if ((mask & 1) != 0) {
            disconnectListeners = clearTrustedClientsRequest.disconnectListeners;
        }
        return clearTrustedClientsRequest.copy(disconnectListeners);
    }

    public final boolean getDisconnectListeners() {
        return this.disconnectListeners;
    }

    @NotNull
    public final ClearTrustedClientsRequest2 copy(boolean disconnectListeners) {
        return new ClearTrustedClientsRequest2(disconnectListeners);
    }

    /**
     * Same field as getDisconnectListeners, under a second accessor name.
     */
    public final boolean isDisconnectListeners() {
        return this.disconnectListeners;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClearTrustedClientsRequest2)) {
            return false;
        }
        // The class is final, so instanceof admits only this exact type and equality reduces to
        // comparing the flag.
        return this.disconnectListeners == ((ClearTrustedClientsRequest2) object).disconnectListeners;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.disconnectListeners);
    }

    @Override
    @NotNull
    public String toString() {
        // The printed name drops the trailing 2 of the class name.
        return "ClearTrustedClientsRequest(disconnectListeners=" + this.disconnectListeners + ")";
    }
}
