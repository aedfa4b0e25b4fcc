/*
 * Extends the shared transfer state with the callbacks to run when a download finishes or fails,
 * plus a cancellation flag.
 */
package com.taldevo.webphone.services.transfer.download

import callbacks.DownloadDoneCallback
import callbacks.DownloadFailedCallback
import app.media.MediaType2
import app.transfer.TransferType

class CallbackDownloadState(
    transactionId: Int,
    itemId: String,
    mediaMetaData: MediaMetaData,
    type: MediaType2,
    transferType: TransferType,
    uniqueKey: String,
    val doneCallback: DownloadDoneCallback,
    val failedCallback: DownloadFailedCallback
) : TransferState(
    transactionId,
    itemId,
    mediaMetaData,
    type,
    transferType,
    uniqueKey
) {
    /**
     * Starts false for each new state and is separate from the inherited pause fields.
     */
    var isCancelled = false
}
