/*
 * Process-wide record of a transfer's start time, total byte count and bytes moved so far. The
 * values live in static fields behind getters and setters reached through INSTANCE.
 */
package app.transfer;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TransferStats {
    @NotNull
    public static final TransferStats INSTANCE = new TransferStats();
    public static final int STABILITY_BITS = 8;

    /**
     * All three fields start at 0 and change only through the setters. Callers therefore decide
     * when to reset them and how bytesTransferred relates to bytesTotal.
     */
    private static long startTime;
    private static long bytesTotal;
    private static long bytesTransferred;

    private TransferStats() {
    }

    public final long getBytesTotal() {
        return bytesTotal;
    }

    public final long getBytesTransferred() {
        return bytesTransferred;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setBytesTotal(long value) {
        bytesTotal = value;
    }

    public final void setBytesTransferred(long value) {
        bytesTransferred = value;
    }

    public final void setStartTime(long value) {
        startTime = value;
    }
}
