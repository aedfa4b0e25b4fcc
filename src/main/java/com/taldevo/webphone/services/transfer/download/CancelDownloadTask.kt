/*
 * Cancels one download as a transfer task. The task first resolves the item id from the transfer
 * id and finds the share item's index. It then removes the transfer and the download state,
 * reports the cancel, sends a response carrying the item id, and marks the share item as failed.
 * An index of -1 means the share item was not found: the report then sends an age of -1, and the
 * failed status is skipped with an error log.
 */
package com.taldevo.webphone.services.transfer.download

import app.lifecycle.DeviceLinkSession
import app.log.Logger2
import app.transfer.TransferTask
import errors.ErrorMessages
import com.taldevo.webphone.applicationServices.transfer.TransferAnalyticsReporter
import com.taldevo.webphone.applicationServices.transfer.TransferItemRepository
import com.taldevo.webphone.services.transfer.download.repo.DownloadStateRepository
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import share.ShareItem.ShareStatus

open class CancelDownloadTask(
    private val transferId: Int,
    private val downloadStateRepository: DownloadStateRepository,
    private val shareItemRepository: ShareItemRepository,
    private val transferItemRepository: TransferItemRepository,
    private val rateUsController: DeviceLinkSession,
    private val fileTransferReporter: TransferAnalyticsReporter
) : TransferTask(transferId) {

    companion object {
        private const val TAG = "CancelDownloadTask"
    }

    override fun run() {
        Logger2.logDebug(TAG, "execute cancel $transferId")
        val itemId = transferItemRepository.getItemId(transferId)

        // A result of -1 flows into both reportCancel and markDownloadFailed, so each guards
        // against it separately.
        val itemIndex = shareItemRepository.indexOfId(itemId)

        transferItemRepository.removeTransfer(transferId)
        downloadStateRepository.removeTransaction(itemId)

        // The false argument reports the transfer as not successful, together with the item's age.
        reportCancel(itemIndex)
        rateUsController.sendResponse(itemId.toString())
        markDownloadFailed(itemIndex, itemId)
    }

    private fun reportCancel(itemIndex: Int) {
        // Without this check, an item that is missing (index -1) would make items2[-1] throw.
        val age = if (itemIndex == -1) {
            -1
        } else {
            shareItemRepository.items2[itemIndex].ageSeconds
        }
        fileTransferReporter.reportTransferEnded(
            false, age
        )
    }

    private fun markDownloadFailed(itemIndex: Int, id: Int) {
        if (itemIndex == -1) {
            Logger2.logError(TAG, "cancelDownload failed shareItem was not found for id:$id")
            return
        }
        // Builds an ERROR state with progress 0, carrying DOWNLOAD_FAILED and a retry message for
        // the user.
        val status = ShareStatus(
            ShareStatus.State.ERROR,
            0,
            ShareStatus.ShareError(
                ShareStatus.ShareError.ErrorType2.DOWNLOAD_FAILED,
                ErrorMessages.getMessage(ErrorMessages.StringKey.TRANSFER_FAIL_RETRY)
            )
        )
        shareItemRepository.updateStatus(itemIndex, status)
    }
}
