/*
 * Cancels one upload, given by uploadId, when run as a transfer task. It fetches the upload's
 * session, closes its speed tracking and reports the failure to analytics, then closes and deletes
 * the partial file. It then marks the matching share item as errored. Both steps look up the item
 * id through transferItemRepository. The transfer mapping is removed only in the second step,
 * after the first has used it to find the session.
 */
package com.taldevo.webphone.services.transfer.upload

import com.taldevo.webphone.applicationServices.transfer.TransferAnalyticsReporter
import com.taldevo.webphone.applicationServices.transfer.TransferItemRepository
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import errors.ErrorMessages
import app.log.Logger2
import app.transfer.metrics.MetricsRegistry
import app.transfer.metrics.TransferSpeedTracker
import share.ShareItem
import app.transfer.TransferTask
import app.transfer.TransferType
import java.io.IOException

class CancelUploadTask(
    private val uploadId: Int,
    private val uploadStateRepository: UploadSessionStore,
    private val shareItemRepository: ShareItemRepository,
    private val transferItemRepository: TransferItemRepository,
    private val fileTransferReporter: TransferAnalyticsReporter,
    private val transferMetricsRepository: MetricsRegistry,
    private val updateShareItem: Boolean
) : TransferTask(uploadId) {

    companion object {
        private const val TAG = "CancelUploadTask"
    }

    /**
     * Returns null when no tracker is registered for uploadId, so nothing is reported. Otherwise
     * the tracker is removed before its totals are set with the current time, so a later call
     * finds nothing and returns null.
     */
    private fun finishTransferMetrics(
        uploadId: Int,
        transferredBytes: Long,
        fileSize: Long,
        type: TransferType,
        success: Boolean
    ): TransferSpeedTracker.State? {
        val tracker = transferMetricsRepository.getMetrics(uploadId)
        if (tracker == null) {
            return null
        }
        transferMetricsRepository.removeMetrics(uploadId)
        tracker.updateTotals(
            transferredBytes,
            fileSize,
            System.currentTimeMillis(),
            success
        )
        // update share item metrics
        if (updateShareItem) {
            val id = transferItemRepository.getItemId(uploadId)
            val index = shareItemRepository.indexOfId(id)
            shareItemRepository.updateMetrics(index, tracker.snapshot())
        }
        return tracker.snapshot()
    }

    /**
     * Takes the extra metrics map out of the registry and tags it with error "0". Returns null
     * when none was stored, and callers then send an empty map.
     */
    private fun getMetrics(uploadId: Int): MutableMap<String, String>? {
        val metrics = transferMetricsRepository.removePcMetrics(uploadId)
        metrics?.put("error", "0")
        return metrics
    }

    private fun cancelLocalUpload() {
        val id = transferItemRepository.getItemId(uploadId)
        // With no stored session there are no offsets to report and no file to delete, so metrics,
        // analytics and cleanup are all skipped. run still goes on to mark the share item failed.
        val state = uploadStateRepository.getSession(id) ?: return
        val transferredBytes = state.lastOffset
        val fileSize = state.size
        val type = state.actionType
        val speedState = finishTransferMetrics(uploadId, transferredBytes, fileSize, type, success = false)
        val pcMetrics = getMetrics(uploadId)
        // Analytics get a failure event only if a speed tracker existed for this upload.
        if (speedState != null) {
            fileTransferReporter.reportFileFailed(
                speedState,
                state.mimeType,
                state.file.name,
                pcMetrics ?: emptyMap()
            )
        }
        // The file is closed before it is deleted. If close throws IOException, the delete is
        // skipped and the partial file stays on disk.
        try {
            state.close()
            state.file.delete()
        } catch (e: IOException) {
            Logger2.logError(
                TAG,
                "postLocalUploadError failed to close file for uploadId$uploadId"
            )
        }
    }

    private fun markShareItemFailed() {
        val itemId = transferItemRepository.getItemId(uploadId)
        val index = shareItemRepository.indexOfId(itemId)
        // indexOfId returns -1 when no share item matches. The task then stops before
        // removeTransfer, so the transfer mapping is kept.
        if (index == -1) {
            Logger2.logError(TAG, "execute failed shareItem was not found for uploadId:$uploadId")
            return
        }
        transferItemRepository.removeTransfer(uploadId)
        val error = ShareItem.ShareStatus.ShareError(
            ShareItem.ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED,
            ErrorMessages.getMessage(ErrorMessages.StringKey.TRANSFER_FAIL_RETRY_FROM_ORIGINAL_DEVICE)
        )
        val status = ShareItem.ShareStatus(ShareItem.ShareStatus.State.ERROR, 0, error)
        shareItemRepository.updateStatus(index, status)
    }

    override fun run() {
        Logger2.logDebug(TAG, "execute $uploadId")
        cancelLocalUpload()
        markShareItemFailed()
    }
}
