/*
 * Handles completion of the Q-level delete flow. On an IO coroutine, it resolves each requested
 * file to a URI and asks the pending checker about each one separately. It then reports the
 * combined outcome to analytics and finishes the view.
 */
package com.taldevo.webphone.permissions

import app.share.FileAnalyticsReporter
import com.taldevo.common.services.storage.files.PendingUriChecker
import com.taldevo.utils.launchIo
import app.log.Logger2
import transfer.DeleteFileHandler
import app.transfer.delete.DeleteFileRequest

class DeleteFileRequestRecoverable(
    private val view: Finishable,
    private val deleteFileHandler: DeleteFileHandler,
    private val storageFileDeleter: PendingUriChecker,
    private val deleteFileRequestModels: List<DeleteFileRequest>,
    private val fileAnalyticsReport: FileAnalyticsReporter
) : PermissionCallback {
    companion object {
        private const val TAG = "DeleteFileRequestRecoverable"
    }

    override fun onComplete() {
        Logger2.logDebug(TAG, "deleteFiles count: ${deleteFileRequestModels.size}")
        launchIo {
            // The result is true only if every file resolves to a URI and each is pending. Once it
            // is false, isPending is still checked for the remaining files.
            val fileDeletePendingUris = deleteFileRequestModels.fold(true) { fileDeletePending, file ->
                Logger2.logDebug(TAG, "deleteFile id:${file.fileId} type: ${file.type}")
                // Wrapping the nullable URI and filtering out nulls gives a list of zero or one
                // element, so isPending sees a single URI per file.
                val uri = listOf(deleteFileHandler.getUri(file.type, file.fileId)).filterNotNull()
                fileDeletePending and if (uri.isNotEmpty()) {
                    storageFileDeleter.isPending(uri) == true
                } else {
                    Logger2.logDebug(TAG, "uri list is empty")
                    false
                }
            }
            // The model list must not be empty, since last() throws otherwise. Only the last
            // file's type is reported: for types A, A, B the report is count 3, type B and the
            // combined flag.
            fileAnalyticsReport.reportFilesDeleted(deleteFileRequestModels.size, deleteFileRequestModels.last().type, fileDeletePendingUris)
            view.finish()
        }
    }
}
