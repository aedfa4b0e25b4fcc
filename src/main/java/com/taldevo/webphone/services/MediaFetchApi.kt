package com.taldevo.webphone.services

import app.log.Logger2
import app.media.MediaType2
import app.transfer.IdGenerator
import app.transfer.TransferType
import com.taldevo.webphone.services.transfer.download.DownloadController
import com.taldevo.webphone.services.transfer.download.MediaMetaData

class MediaFetchApi(
    private val downloadSignalingHandler: DownloadController,
    private val idGenerator: IdGenerator
) : FileTransferer {
    companion object {
        const val TAG = "MediaFetchApi"
    }

    // Reuses the id of a matching existing transfer; -1 means none exists yet.
    private fun getOrCreateId(itemId: String, mediaType: MediaType2, key: String): Int {
        return with(downloadSignalingHandler.findTransactionId(itemId, mediaType, key)) {
            if (this == -1) {
                idGenerator.nextId()
            } else {
                this
            }
        }
    }

    /**
     * Includes transform and client so the same item at a different size or crop, or for
     * another client, gets its own transfer.
     */
    private fun createKey(itemId: String, mediaMetaData: MediaMetaData, clientId: String): String {
        return buildString {
            append(itemId)
            append(mediaMetaData.mediaTransformProperty.dimensions)
            append(mediaMetaData.mediaTransformProperty.crop)
            append(mediaMetaData.type)
            append(clientId)
        }
    }

    override fun startTransfer(
        itemId: String,
        mediaMetaData: MediaMetaData,
        clientId: String,
        resultCallback: FileTransferer.RequestResultListener,
        failedCallback: FileTransferer.TransferErrorListener
    ): Boolean {
        Logger2.logDebug(TAG, "requestImage")
        // Always PHOTO; mediaMetaData.mediaType affects only the key, not the lookup or the
        // download.
        val mediaType = MediaType2.PHOTO
        val key = createKey(itemId, mediaMetaData, clientId)
        // A repeated request with an identical key reuses the existing id, so both callers see the
        // same id in RequestResult.
        val id = getOrCreateId(itemId, mediaType, key)
        val result = downloadSignalingHandler.createDownload(
            id,
            itemId,
            key,
            mediaType,
            TransferType.Media,
            mediaMetaData,
            { mimeType, fileName, fileSize ->
                resultCallback.onResult(
                    FileTransferer.RequestResult(mimeType, fileName, fileSize, id)
                )
            },
            {
                failedCallback.onError(it ?: "unknown reason")
            }
        )
        Logger2.logDebug(TAG, "requestImage created: $result")
        return result
    }
}
