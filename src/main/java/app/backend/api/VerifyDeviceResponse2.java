/*
 * Immutable response value with one boolean read from the JSON key "success"; two instances are
 * equal exactly when their flags match, and copy or copyDefault produce new instances.
 */
package app.backend.api;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class VerifyDeviceResponse2 {
    public static final int STABLE = 0;
    @SerializedName("success")
    private final boolean success;

    public VerifyDeviceResponse2(boolean success) {
        this.success = success;
    }

    // Bit 0 of the mask keeps the current value instead of the argument.
    public static VerifyDeviceResponse2 copyDefault(VerifyDeviceResponse2 verifyDeviceResponse, boolean success, int mask, Object obj) {
        // A set bit 0 replaces the passed flag with the stored one, so mask 1 copies the value
        // unchanged; obj plays no part.
        if ((mask & 1) != 0) {
            success = verifyDeviceResponse.success;
        }
        return verifyDeviceResponse.copy(success);
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @NotNull
    public final VerifyDeviceResponse2 copy(boolean success) {
        return new VerifyDeviceResponse2(success);
    }

    /**
     * Alias of getSuccess over the same field.
     */
    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VerifyDeviceResponse2)) {
            return false;
        }
        return this.success == ((VerifyDeviceResponse2) object).success;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    @NotNull
    public String toString() {
        // The text omits the trailing 2 of the class name, so output reads
        // VerifyDeviceResponse(success=true).
        return "VerifyDeviceResponse(success=" + this.success + ")";
    }
}
