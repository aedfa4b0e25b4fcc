/*
 * Immutable response value with one "success" flag for JSON mapping; equality, hash and text
 * output all derive from that flag, and copyDefault chooses between the current flag and a new one
 * by mask bit 0.
 */
package app.backend.api;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ClearTrustedClientsResponse2 {
    public static final int STABLE = 0;
    @SerializedName("success")
    private final boolean success;

    public ClearTrustedClientsResponse2(boolean success) {
        this.success = success;
    }

    // Bit 0 of the mask keeps the current value instead of the argument.
    public static ClearTrustedClientsResponse2 copyDefault(ClearTrustedClientsResponse2 clearTrustedClientsResponse, boolean success, int mask, Object obj) {
        // For example, copyDefault(resp, true, 1, null) on a false response still returns a false
        // copy, while any even mask takes the passed value.
        if ((mask & 1) != 0) {
            success = clearTrustedClientsResponse.success;
        }
        return clearTrustedClientsResponse.copy(success);
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @NotNull
    public final ClearTrustedClientsResponse2 copy(boolean success) {
        // Always a new instance, even when the flag is unchanged.
        return new ClearTrustedClientsResponse2(success);
    }

    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClearTrustedClientsResponse2)) {
            return false;
        }
        // Only the flag is compared, so two separately built true responses are equal.
        return this.success == ((ClearTrustedClientsResponse2) object).success;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    @NotNull
    public String toString() {
        return "ClearTrustedClientsResponse(success=" + this.success + ")";
    }
}
