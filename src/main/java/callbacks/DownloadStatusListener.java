package callbacks;

import app.transfer.TransferOutcome;

/** Told when a download ends, with its outcome. */
public interface DownloadStatusListener {
    void onStatusChanged(int transactionId, String fileId, TransferOutcome status);
}
