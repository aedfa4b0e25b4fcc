/*
 * Receives a transfer task together with a byte count, and exposes setLimit and cancel. The nested
 * helper applies the Kotlin-style default-argument dispatch for execute.
 */
package app.transfer;

import org.jetbrains.annotations.NotNull;

public interface TransferCallback {
    void execute(@NotNull TransferTask task, long bytesTransferred);

    // Applies the default value of bytesTransferred when bit 2 of the mask is set
    final class TransferCallbackDefaults {
        /**
         * A non-null marker means a super call, which is rejected. With mask 2 the call becomes
         * execute(task, 0), whatever count was passed; with mask 0 the given count is passed
         * through unchanged.
         */
        public static void execute(
                TransferCallback transferCallback, TransferTask transferTask, long bytesTransferred, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            if ((mask & 2) != 0) {
                bytesTransferred = 0;
            }
            transferCallback.execute(transferTask, bytesTransferred);
        }
    }

    void setLimit(int i);

    void cancel();
}
