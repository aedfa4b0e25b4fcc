package com.taldevo.webphone.services

import com.taldevo.webphone.services.transfer.download.MediaMetaData

interface FileTransferer {

    /**
     * The return value is separate from the outcome: results and errors arrive later through the
     * two listeners.
     */
    fun startTransfer(
        mediaId: String,
        metaData: MediaMetaData,
        clientId: String,
        success: RequestResultListener,
        failure: TransferErrorListener
    ): Boolean

    /**
     * Result of a file transfer request containing the file information and transfer information
     *
     * @param mimeType The mime type of the file
     * @param fileName The name of the file
     * @param fileSize The size of the file
     * @param transactionId The transaction id of the file
     */
    data class RequestResult(
        val mimeType: String,
        val fileName: String,
        val fileSize: Long,
        val transactionId: Int
    )

    fun interface RequestResultListener {
        fun onResult(result: RequestResult)
    }

    /**
     * The error is a plain string, not a typed code.
     */
    fun interface TransferErrorListener {
        fun onError(error: String)
    }

}
