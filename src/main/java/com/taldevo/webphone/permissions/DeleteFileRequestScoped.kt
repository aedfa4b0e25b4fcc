/*
 * Handles completion of the scoped delete flow. On an IO coroutine, it collects the URIs of all
 * requested files and asks the pending checker once about the whole batch. It then reports the
 * count, the last file's type and the result to analytics, and finishes the view.
 */
package com.taldevo.webphone.permissions

import app.share.FileAnalyticsReporter
import android.net.Uri
import com.taldevo.common.services.storage.files.PendingUriChecker
import com.taldevo.utils.launchIo
import app.log.Logger2
import transfer.DeleteFileHandler
import app.transfer.delete.DeleteFileRequest

class DeleteFileRequestScoped(
    private val view: Finishable,
    private val deleteFileHandler: DeleteFileHandler,
    private val storageFileDeleter: PendingUriChecker,
    private val deleteFileRequestModels: List<DeleteFileRequest>,
    private val fileAnalyticsReport: FileAnalyticsReporter
) : PermissionCallback {
    companion object {
        private const val TAG = "DeleteFileRequestScoped"
    }

    override fun onComplete() {
        Logger2.logDebug(TAG, "deleteFiles count: ${deleteFileRequestModels.size}")
        launchIo {
            val filesUri = mutableListOf<Uri>()
            deleteFileRequestModels.forEach { file ->
                Logger2.logDebug(TAG, "deleteFile id:${file.fileId} type: ${file.type}")
                // Files that resolve to no URI are skipped without error, so the batch can be
                // shorter than the request list.
                deleteFileHandler.getUri(file.type, file.fileId)?.let {
                    filesUri.add(it)
                }
            }
            // With no resolvable URI the checker is never called and the result is false; a null
            // answer from isPending also counts as false.
            val fileDeletePending = if (filesUri.isNotEmpty()) {
                storageFileDeleter.isPending(filesUri) == true
            } else {
                Logger2.logDebug(TAG, "uri list is empty")
                false
            }
            // The model list must not be empty, because last() throws otherwise. The count
            // reported is the number of requested files, not the number of URIs found.
            fileAnalyticsReport.reportFilesDeleted(deleteFileRequestModels.size, deleteFileRequestModels.last().type, fileDeletePending)
            view.finish()
        }
    }
}
