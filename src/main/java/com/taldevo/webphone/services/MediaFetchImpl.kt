/*
 * Serves image-fetch RPC requests by starting a file transfer and answering with a response built
 * from the transfer result. requestImage runs its work through the safe launcher and turns the
 * request's destination and image settings into transfer metadata. On success, createDownload
 * builds an ImageResponse and passes it to the caller's callback; on failure, only the RPC
 * controller is marked failed. Listener registration and stop also go through the launcher, tagged
 * with this class's TAG and a method label.
 */
package com.taldevo.webphone.services

import app.geometry2.Size2
import app.log.Logger2
import app.trace.TraceLogger
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.media_fetch.Destination
import com.taldevo.proto.rpc.services.media_fetch.ImageRequest
import com.taldevo.proto.rpc.services.media_fetch.ImageResponse
import com.taldevo.proto.rpc.services.media_fetch.MediaFetch
import com.taldevo.webphone.services.session.SessionController
import com.taldevo.webphone.services.transfer.download.MediaMetaData
import transform.ImageParams

class MediaFetchImpl(
    private val safeLauncher: SafeLauncher,
    private val mediaFetchApi: FileTransferer
) : MediaFetch(), SessionController {
    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(tag("start")) {
            callback.onStopped()
        }
    }

    override fun requestImage(
        controller: RpcController?,
        request: ImageRequest,
        done: RpcCallback<ImageResponse>
    ) {
        // The controller is passed to the launcher along with the tag, and the tag text embeds the
        // whole request.
        safeLauncher.launch(tag("requestImage: $request"), controller, {
            TraceLogger.mark(TAG, "requestImage")
            // The success lambda's argument supplies the mime type, file name, size and
            // transaction id, which are copied into the response; done is run only on this path.
            val created = mediaFetchApi.startTransfer(
                mediaId = request.itemId,
                metaData = request.toMetaData(),
                clientId = request.clientId,
                success = {
                    createDownload(
                        it.mimeType,
                        it.fileName,
                        it.fileSize,
                        it.transactionId,
                        callback = done
                    )
                },
                failure = { controller?.setFailed(it) }
            )
            TraceLogger.begin(TAG, "requestImage")
            Logger2.logDebug(TAG, "requestImage created: $created")
        })
    }

    override fun stop() {
        safeLauncher.launch(tag("stop")) {}
    }

    private fun createDownload(
        mimeType: String,
        fileName: String,
        fileSize: Long,
        transactionId: Int,
        callback: RpcCallback<ImageResponse>
    ) {
        Logger2.logDebug(TAG, "createDownload success id=$transactionId")
        val builder = ImageResponse.newBuilder()
            .setTransactionId(transactionId)
        // An empty file name or mime type leaves that response field unset, while size is always
        // set, even when it is 0.
        if (fileName.isNotEmpty()) builder.fileName = fileName
        if (mimeType.isNotEmpty()) builder.mimeType = mimeType
        builder.size = fileSize
        // The callback is run once, with the finished response.
        callback.run(builder.build())
    }

    /**
     * Pairs this class's TAG with a per-call method label, such as "stop" or "requestImage:
     * <request>".
     */
    private fun tag(method: String): SafeLauncher.LaunchTag {
        return SafeLauncher.LaunchTag(TAG, method)
    }

    companion object {
        const val TAG = "MediaFetchImpl"
    }

    // Only thumbnails get their own kind; every other destination is served as a preview.
    private fun ImageRequest.toMetaData() = MediaMetaData(
        when (destination) {
            Destination.THUMBNAIL -> MediaMetaData.MediaKind.Thumbnail
            // Listing null and UNRECOGNIZED keeps this when expression exhaustive, so a missing
            // destination also becomes a preview.
            Destination.PREVIEW, Destination.UNRECOGNIZED, null -> MediaMetaData.MediaKind.Preview
        },
        ImageParams(
            dimensions = Size2(dimensions.width, dimensions.height),
            targetQuality = targetQuality,
            keepAspectRatio = keepAspectRatio,
            crop = crop
        )
    )
}
