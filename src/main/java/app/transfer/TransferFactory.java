/*
 * Creates a cancel task for a download or an upload identified by a transfer id.
 */
package app.transfer;

import org.jetbrains.annotations.NotNull;

import com.taldevo.webphone.services.transfer.download.CancelDownloadTask;
import com.taldevo.webphone.services.transfer.upload.CancelUploadTask;

public interface TransferFactory {
    @NotNull
    CancelDownloadTask createDownload(int transferId);

    @NotNull
    CancelUploadTask createUpload(int transferId);
}
