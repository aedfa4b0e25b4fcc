package com.taldevo.webphone.services.transfer.download

import android.content.Context
import android.net.Uri
import app.log.Logger2
import app.media.MediaType2
import app.transfer.TransferType
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

class FileDownloadState(
    transactionId: Int,
    itemId: String,
    mediaMetaData: MediaMetaData,
    type: MediaType2,
    transferType: TransferType,
    uniqueKey: String,
    val fileUri: Uri,
    val fileName: String,
    var fileMimeType: String,
    val fileSize: Long
) : TransferState(
    transactionId,
    itemId,
    mediaMetaData,
    type,
    transferType,
    uniqueKey
),
    Closeable {
    companion object {
        private const val TAG = "FileDownloadState"
    }
    /**
     * Bytes already delivered. openStream skips this many bytes to resume, so the position must
     * only ever grow.
     */
    var offset: Long = 0
    var inputStream: InputStream? = null
        private set
    var isFinished = false
    var isAutoResume = false

    @Throws(IOException::class)
    fun openStream(context: Context) {
        // A null stream from the resolver becomes an IOException. A short skip or an offset at or
        // past fileSize is only logged, not rejected.
        inputStream = context.contentResolver.openInputStream(fileUri)
        inputStream?.let {
            val skipped = it.skip(offset)
            if (skipped != offset) {
                Logger2.logError(
                    TAG,
                    "skipped bytes is different then offset. Skipped:$skipped offset:$offset"
                )
            }
        } ?: throw IOException("Can't open reader")

        if (offset >= fileSize) {
            Logger2.logError(
                TAG,
                "open file transactionId:$transactionId with bad offset. Offset:$offset File size:$fileSize"
            )
        }
    }

    /**
     * Call once per chunk sent. Example: three 4096-byte chunks give offset 12288, where a later
     * openStream resumes.
     */
    fun advanceOffset(byteCount: Long) {
        this.offset += byteCount
    }

    @Throws(IOException::class)
    override fun close() {
        inputStream?.close()
    }

    /**
     * The paused flag and time are set before closing, so a failed close is only logged and the
     * transfer still counts as paused.
     */
    override fun pause() {
        super.pause()
        try {
            close()
            Logger2.logDebug(TAG, "paused transactionId:$transactionId")
        } catch (e: IOException) {
            Logger2.logWarn(TAG, "can't close fileReader for transactionId:$transactionId")
        }
    }
}
