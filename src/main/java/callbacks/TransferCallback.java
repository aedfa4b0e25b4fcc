package callbacks;

import android.net.Uri;

import app.transfer.TransferOutcome;
import app.transfer.TransferType;

/** Told when an upload changes state. */
public interface TransferCallback {
    void onStatusChanged(int transactionId,
                         String itemId,
                         TransferOutcome outcome,
                         Uri path,
                         String mimeType,
                         String itemName,
                         long processedBytes,
                         long totalBytes,
                         TransferType type);
}
