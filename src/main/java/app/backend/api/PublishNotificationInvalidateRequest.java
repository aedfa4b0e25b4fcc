/*
 * Immutable request body carrying a long sync id under the JSON key "syncId"; the id is the sole
 * input to equality, hashing and toString, and copyDefault picks the current or new id by mask bit
 * 0.
 */
package app.backend.api;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class PublishNotificationInvalidateRequest {
    public static final int STABLE = 0;
    @SerializedName("syncId")
    private final long syncId;

    public PublishNotificationInvalidateRequest(long syncId) {
        this.syncId = syncId;
    }

    // Bit 0 of the mask keeps the current value instead of the argument.
    public static PublishNotificationInvalidateRequest copyDefault(PublishNotificationInvalidateRequest publishNotificationInvalidateRequest, long syncId, int mask, Object obj) {
        // obj and every mask bit above bit 0 are ignored.
        if ((mask & 1) != 0) {
            syncId = publishNotificationInvalidateRequest.syncId;
        }
        return publishNotificationInvalidateRequest.copy(syncId);
    }

    public final long getSyncId() {
        return this.syncId;
    }

    @NotNull
    public final PublishNotificationInvalidateRequest copy(long syncId) {
        return new PublishNotificationInvalidateRequest(syncId);
    }

    /**
     * Reads the same field as getSyncId.
     */
    public final long getSyncIdValue() {
        return this.syncId;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PublishNotificationInvalidateRequest)) {
            return false;
        }
        return this.syncId == ((PublishNotificationInvalidateRequest) object).syncId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so ids 1 and 4294967296 (1L << 32) both
        // hash to 1, though equals still tells them apart.
        return Long.hashCode(this.syncId);
    }

    @Override
    @NotNull
    public String toString() {
        return "PublishNotificationInvalidateRequest(syncId=" + this.syncId + ")";
    }
}
