/*
 * Immutable value carrying one boolean under the JSON key "success", with a copy method, a
 * mask-driven copy helper and equality based only on that flag.
 */
package app.backend.api;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AcknowledgePushResponse2 {
    public static final int STABLE = 0;
    @SerializedName("success")
    private final boolean success;

    public AcknowledgePushResponse2(boolean success) {
        this.success = success;
    }

    // Bit 0 of the mask keeps the current value instead of the argument.
    public static AcknowledgePushResponse2 copyDefault(AcknowledgePushResponse2 acknowledgePushResponse, boolean success, int mask, Object obj) {
        // Only bit 0 is tested and obj is never read, so mask 3 acts like 1, and mask 2 acts like
        // 0, which passes the argument through.
        if ((mask & 1) != 0) {
            success = acknowledgePushResponse.success;
        }
        return acknowledgePushResponse.copy(success);
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @NotNull
    public final AcknowledgePushResponse2 copy(boolean success) {
        return new AcknowledgePushResponse2(success);
    }

    /**
     * Reads the same field as getSuccess, so the two accessors can't disagree.
     */
    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AcknowledgePushResponse2)) {
            return false;
        }
        return this.success == ((AcknowledgePushResponse2) object).success;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps hashing consistent
        // with equals.
        return Boolean.hashCode(this.success);
    }

    @Override
    @NotNull
    public String toString() {
        return "AcknowledgePushResponse(success=" + this.success + ")";
    }
}
