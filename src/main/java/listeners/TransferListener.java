package listeners;

import app.transfer.TransferType;

/** Told of the progress of an upload after each stored chunk. */
public interface TransferListener {
    void onProgress(int transactionId, String itemId, long offset, long size, TransferType type);
}
