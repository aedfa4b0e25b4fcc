/*
 * Base state of one transfer: its ids, its media details, and a pause flag with the wall-clock
 * time of the last pause.
 */
package com.taldevo.webphone.services.transfer.download

import app.media.MediaType2
import app.transfer.TransferType

open class TransferState(
    val transactionId: Int,
    val itemId: String,
    val mediaMetaData: MediaMetaData,
    val mediaType: MediaType2,
    val transferType: TransferType,
    val uniqueKey: String
) {

    var isPaused: Boolean = false
    /**
     * Holds milliseconds from System.currentTimeMillis and stays 0 until pause is first called.
     */
    var pausedAt: Long = 0

    fun isThumbnail(): Boolean {
        return mediaMetaData.type == MediaMetaData.MediaKind.Thumbnail
    }

    open fun pause() {
        isPaused = true
        pausedAt = System.currentTimeMillis()
    }
}
