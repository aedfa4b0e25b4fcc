/*
 * Keeps share items in step with download callbacks, while the upload callbacks only log.
 * onDownloadCreated links the download id to the item id parsed from fileId. That link matters
 * because onDownloadChunk receives only the download id. onDownloadEnded removes the link, reports
 * the outcome with the item's age, and sets the item to IDLE at 100 or ERROR at 0.
 * onDownloadFailed removes the item from the share repository instead of marking it.
 */
package com.taldevo.webphone.applicationServices.transfer

import android.net.Uri
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import app.log.Logger2
import errors.ErrorMessages
import app.transfer.metrics.TransferSpeedTracker.State as SpeedState
import share.ShareItem.ShareStatus
import share.ShareItem.ShareStatus.ShareError
import app.transfer.TransferOutcome

class ShareTransferFileHandler(
    private val shareItemRepository: ShareItemRepository,
    private val transferItemRepository: TransferItemRepository,
    private val fileTransferReporter: TransferAnalyticsReporter,
) : TransferFileListener {
    companion object {
        private const val TAG = "ShareTransferFile"
    }

    /**
     * Failed maps to DOWNLOAD_FAILED with a retry message. Every other non-completed type is
     * treated as CANCELED and carries no message.
     */
    private fun buildFailedState(type: DownloadEndedType): ShareError =
        if (type == DownloadEndedType.Failed) {
            ShareError(
                ShareError.ErrorType2.DOWNLOAD_FAILED,
                ErrorMessages.getMessage(ErrorMessages.StringKey.TRANSFER_FAIL_RETRY)
            )
        } else {
            ShareError(
                ShareError.ErrorType2.CANCELED
            )
        }

    /**
     * For example, Completed gives ShareStatus(IDLE, 100), while Failed gives ShareStatus(ERROR,
     * 0, DOWNLOAD_FAILED error).
     */
    private fun buildEndedState(type: DownloadEndedType): ShareStatus =
        if (type == DownloadEndedType.Completed) {
            ShareStatus(ShareStatus.State.IDLE, 100)
        } else {
            val error = buildFailedState(type)
            ShareStatus(ShareStatus.State.ERROR, 0, error)
        }

    override fun onDownloadCreated(
        downloadId: Int,
        fileId: String,
    ) {
        Logger2.debug(TAG, "onDownloadCreated $downloadId, fileId: $fileId")
        // toInt throws NumberFormatException when fileId is not a decimal integer. The same parse
        // appears in onDownloadFailed, onDownloadEnded and onDownloadStarted, and none of them
        // catch it.
        val itemId = fileId.toInt()
        transferItemRepository.linkTransfer(downloadId, itemId)
    }

    override fun onUploadStarted(
        downloadId: Int,
        fileId: String,
        mimeType: String,
        fileName: String,
    ) {
        Logger2.debug(TAG, "onUploadStarted $downloadId")
    }

    override fun onUploadEnd(
        downloadId: Int,
        fileUri: Uri?,
        fileId: String?,
        type: UploadEndedType?,
    ) {
        Logger2.debug(TAG, "onUploadEnd $downloadId")
    }

    override fun onUploadChunk(
        downloadId: Int,
        sentSize: Long,
        totalSize: Long,
    ) {
        Logger2.debug(TAG, "onUploadChunk $downloadId")
    }

    override fun onUploadFailed(
        fileId: String?,
        fileName: String,
        transferFileStatus: TransferOutcome,
    ) {
        Logger2.debug(TAG, "onUploadFailed $fileName")
    }

    override fun onUploadMetrics(
        downloadId: Int,
        metrics: SpeedState?,
    ) {
        Logger2.debug(TAG, "onUploadMetrics $downloadId")
    }

    override fun onDownloadFailed(
        downloadId: Int,
        fileId: String,
    ) {
        Logger2.debug(TAG, "onDownloadFailed $downloadId, fileId: $fileId")
        val itemId = fileId.toInt()
        // The item leaves the share list entirely rather than being shown as an error.
        shareItemRepository.removeItem(itemId)
    }

    override fun onDownloadEnded(
        downloadId: Int,
        fileId: String,
        result: DownloadEndedType,
    ) {
        val itemId = fileId.toInt()
        val shareItemIndex = shareItemRepository.indexOfId(itemId)
        val isCompleted = result == DownloadEndedType.Completed
        Logger2.debug(TAG, "onDownloadEnded $fileId, index: $shareItemIndex, result: $result")
        // indexOfId returns -1 when no item matches. The outcome is still reported, with age -1,
        // and on this path the transfer link is not removed.
        if (shareItemIndex == -1) {
            fileTransferReporter.reportTransferEnded(isCompleted, -1)
            Logger2.error(TAG, "onDownloadEnded failed shareItem was not found for id:$itemId")
            return
        }

        // Once this link is gone, getItemId returns 0 for this download id.
        transferItemRepository.removeTransfer(downloadId)
        val status = buildEndedState(result)
        // The age is read from the item at the index just found, before its status is replaced.
        val ageSeconds = shareItemRepository.items2[shareItemIndex].ageSeconds
        fileTransferReporter.reportTransferEnded(isCompleted, ageSeconds)
        shareItemRepository.updateStatus(shareItemIndex, status)
    }

    override fun onDownloadChunk(
        downloadId: Int,
        progress: Int,
    ) {
        // Only the download id arrives here, so the item id depends on the link made in
        // onDownloadCreated. Without that link, 0 is looked up as an item id.
        val itemId = transferItemRepository.getItemId(downloadId)
        val shareItemIndex = shareItemRepository.indexOfId(itemId)
        if (shareItemIndex == -1) {
            Logger2.error(TAG, "onDownloadChunk failed shareItem was not found for downloadId:" + downloadId)
            return
        }
        Logger2.debug(TAG, "onDownloadChunk $downloadId, itemId: $itemId")
        shareItemRepository.updateStatus(
            shareItemIndex, ShareStatus(ShareStatus.State.DOWNLOADING, progress)
        )
    }

    override fun onDownloadStarted(
        downloadId: Int,
        fileId: String,
    ) {
        Logger2.debug(TAG, "onDownloadStarted $downloadId, fileId: $fileId")
        val itemId = fileId.toInt()
        val shareItemIndex = shareItemRepository.indexOfId(itemId)
        shareItemRepository.updateStatus(
            shareItemIndex, ShareStatus(ShareStatus.State.DOWNLOADING, 0)
        )
    }
}
