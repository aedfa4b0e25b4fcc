/*
 * Serves the MediaStorageMetaData RPC service from a LocalStorageDao and also acts as a
 * SessionController. Each RPC handler runs its body through SafeLauncher under a tag built from
 * TAG and the method name. The body reads a count and a page from the DAO, converts the rows with
 * StorageProtoConverter and answers through the RpcCallback. The private load helpers each build
 * one typed response and are shared by the paged per-type RPCs and by getMedia. Storage change
 * events reach onMediaChanged through the lambda set up in addListener, and are forwarded to the
 * single callback stored by registerEventOnMediaChanged, which stop clears.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import app.media.MediaType2
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.common.services.storage.ChangeType
import com.taldevo.common.services.storage.StorageObserveEvent
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.media_type.MediaType
import com.taldevo.proto.rpc.services.storage.AlbumContentResponse
import com.taldevo.proto.rpc.services.storage.AlbumLayoutRequest
import com.taldevo.proto.rpc.services.storage.AlbumPagedRequest
import com.taldevo.proto.rpc.services.storage.AlbumsResponse
import com.taldevo.proto.rpc.services.storage.AssetLayoutRequest
import com.taldevo.proto.rpc.services.storage.AudioFileInfoResponse
import com.taldevo.proto.rpc.services.storage.DocumentFileInfoResponse
import com.taldevo.proto.rpc.services.storage.LayoutResponse
import com.taldevo.proto.rpc.services.storage.LayoutSection
import com.taldevo.proto.rpc.services.storage.MediaChangedEvent
import com.taldevo.proto.rpc.services.storage.MediaInfoResponse
import com.taldevo.proto.rpc.services.storage.MediaRequest
import com.taldevo.proto.rpc.services.storage.MediaStorageMetaData
import com.taldevo.proto.rpc.services.storage.PagedRequest
import com.taldevo.proto.rpc.services.storage.PhotoFileInfoResponse
import com.taldevo.proto.rpc.services.storage.VideoFileInfoResponse
import com.taldevo.webphone.services.session.SessionController
import com.taldevo.webphone.services.storage.MediaTypeMapper
import com.taldevo.webphone.services.storage.StorageProtoConverter

/**
 * The DAO is the only data source, and the launcher runs every handler body and every change
 * notification.
 */
class MediaStorageMetaDataImpl(
    private val mediaStorageMetaDataApi: LocalStorageDao,
    private val safeLauncher: SafeLauncher
) : MediaStorageMetaData(), SessionController {
    companion object {
        /**
         * Used both as the log tag and as the group of every launch tag.
         */
        const val TAG = "MediaStorageMetaDataImpl"
    }

    /**
     * Holds at most one subscriber, and each registration replaces the previous one. While it is
     * null, onMediaChanged still logs incoming events but sends nothing.
     */
    private var mediaChangedCallback: RpcCallback<MediaChangedEvent>? = null

    override fun addListener(callback: SessionController.SessionStopListener) {
        Logger2.logDebug(TAG, "start")
        // The listener is told it stopped right away, before the DAO hook below is set up.
        callback.onStopped()
         // Every StorageObserveEvent the DAO delivers to this lambda goes to onMediaChanged, which
         // launches its own task to handle it.
         mediaStorageMetaDataApi.deleteEntry { onMediaChanged(it) }
    }

    override fun getAlbumContents(
        controller: RpcController,
        request: AlbumPagedRequest,
        done: RpcCallback<AlbumContentResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getAlbumContents"), controller) {
            Logger2.logDebug(TAG, "getAlbumContents")
            // The same converted id keys both the count and the page, so the total and the assets
            // describe the same album.
            val albumId = request.id.toInt()
            // The total ignores paging. For a 120-item album asked for offset 100 and page size
            // 50, totalResults stays 120, while assets holds only what listEvents returns for that
            // window.
            val total = mediaStorageMetaDataApi.countAll(albumId)
            val assets = mediaStorageMetaDataApi.listEvents(
                albumId,
                request.offset,
                request.pageSize
            ).map { StorageProtoConverter.toHybridFileInfo(it) }

            Logger2.logDebug(TAG, "getAlbumContents, res count: ${total}, ${assets.size}")
            val resp =
                AlbumContentResponse.newBuilder().setTotalResults(total)
                    .addAllAssets(assets).build()
            done.run(resp)
        }
    }

    override fun getAlbumLayout(
        controller: RpcController,
        request: AlbumLayoutRequest,
        done: RpcCallback<LayoutResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getAlbumLayout"), controller) {
            Logger2.logDebug(TAG, "getAlbumLayout")

            // Each DAO entry becomes one section carrying its key and its orientations, converted
            // one by one and kept in listByType order.
            val sections = mediaStorageMetaDataApi
                .listByType(request.id.toInt())
                .map {
                    LayoutSection.newBuilder().setKey(it.key)
                        .addAllOrientations(it.getOrientations().map { StorageProtoConverter.toLayoutOrientation(it) })
                        .build()
                }

            Logger2.logDebug(TAG, "getAlbumLayout, res count: ${sections.size}")

            val resp = LayoutResponse.newBuilder()
                .addAllSections(sections)
                .build()
            done.run(resp)
        }
    }

    override fun getAlbums(
        controller: RpcController,
        request: PagedRequest,
        done: RpcCallback<AlbumsResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getAlbums"), controller) {
            Logger2.logDebug(TAG, "getAlbums")
            // The total counts the ALBUM type, while the page comes from listPages with the
            // client's offset and page size.
            val total = mediaStorageMetaDataApi.countByFilter(MediaType2.ALBUM)
            val albums = mediaStorageMetaDataApi
                .listPages(request.offset, request.pageSize)
                .map { StorageProtoConverter.toAlbum(it) }

            Logger2.logDebug(TAG, "getAlbums, res count: ${total}, ${albums.size}")
            val resp = AlbumsResponse.newBuilder().setTotalResults(total).addAllAlbums(albums)
                .build()
            done.run(resp)
        }
    }

    override fun getAssetLayout(
        controller: RpcController,
        request: AssetLayoutRequest,
        done: RpcCallback<LayoutResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getAssetLayout"), controller) {
            Logger2.logDebug(TAG, "getAssetLayout")
            val sections = mediaStorageMetaDataApi
                .listByFilter(MediaTypeMapper.INSTANCE.toLocalMediaType(request.type))
                .map {
                    LayoutSection.newBuilder().setKey(it.key)
                        .addAllOrientations(it.getOrientations().map { StorageProtoConverter.toLayoutOrientation(it) })
                        .build()
                }

            Logger2.logDebug(TAG, "getAssetLayout, res count: ${sections.size}")

            val resp = LayoutResponse.newBuilder()
                .addAllSections(sections)
                .build()

            done.run(resp)
        }
    }

    override fun getAudio(
        controller: RpcController,
        request: PagedRequest,
        done: RpcCallback<AudioFileInfoResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getAudio"), controller) {
            Logger2.logDebug(TAG, "getAudio")

            // The same helper backs getMedia, but here the client's paging is passed through.
            val resp = loadAudio(offset = request.offset, pageSize = request.pageSize)

            done.run(resp)
        }
    }

    override fun getDocuments(
        controller: RpcController,
        request: PagedRequest,
        done: RpcCallback<DocumentFileInfoResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getDocuments"), controller) {
            Logger2.logDebug(TAG, "getDocuments")

            val resp = loadDocuments(offset = request.offset, pageSize = request.pageSize)

            done.run(resp)
        }
    }

    override fun getMedia(
        controller: RpcController?,
        request: MediaRequest,
        done: RpcCallback<MediaInfoResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getMedia"), controller) {
            Logger2.logDebug(TAG, "getMedia ${request.typesList}")
            // Only the requested types are filled in. Types absent from typesList leave their
            // field unset, and an empty list yields an empty response.
            val resp = MediaInfoResponse.newBuilder()
            if (request.typesList.contains(MediaType.Image)) {
                // Offset 0 and page size -1 are fixed here for every type instead of being taken
                // from the request.
                resp.setPhotos(loadPhotos(offset = 0, pageSize = -1))
            }
            if (request.typesList.contains(MediaType.Video)) {
                resp.setVideo(loadVideos(offset = 0, pageSize = -1))
            }
            if (request.typesList.contains(MediaType.Audio)) {
                resp.setAudio(loadAudio(offset = 0, pageSize = -1))
            }
            if (request.typesList.contains(MediaType.Document)) {
                resp.setDocuments(loadDocuments(offset = 0, pageSize = -1))
            }
            done.run(resp.build())
        }
    }

    override fun getPhotos(
        controller: RpcController,
        request: PagedRequest,
        done: RpcCallback<PhotoFileInfoResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getPhotos"), controller) {
            // Logs the requested window, while loadPhotos logs the result counts.
            Logger2.logDebug(TAG, "getPhotos ${request.offset} : ${request.pageSize}")

            val resp = loadPhotos(offset = request.offset, pageSize = request.pageSize)

            done.run(resp)
        }
    }

    override fun getVideos(
        controller: RpcController,
        request: PagedRequest,
        done: RpcCallback<VideoFileInfoResponse>
    ) {
        safeLauncher.launch(newLaunchTag("getVideos"), controller) {
            Logger2.logDebug(TAG, "getVideos")

            val resp = loadVideos(offset = request.offset, pageSize = request.pageSize)

            done.run(resp)
        }
    }

    override fun registerEventOnMediaChanged(
        controller: RpcController?,
        request: Empty?,
        callback: RpcCallback<MediaChangedEvent>?
    ) {
        safeLauncher.launch(newLaunchTag("registerEventOnMediaChanged"), controller) {
            Logger2.logDebug(TAG, "registerEventOnMediaChanged, callback: $callback")
            // The assignment runs inside the launched task, so it takes effect only when the
            // launcher runs it. A null callback clears the subscription.
            mediaChangedCallback = callback
        }
    }

    override fun stop() {
        Logger2.logDebug(TAG, "stop")
        // Clearing the DAO and dropping the callback means later change events find no subscriber
        // and are only logged.
        mediaStorageMetaDataApi.clearAll()
        mediaChangedCallback = null
    }

    private fun loadAudio(offset: Int, pageSize: Int): AudioFileInfoResponse {
        // The total counts every AUDIO entry, while the page comes from listSummaries, so
        // totalResults can exceed the number of returned items.
        val totalAudio = mediaStorageMetaDataApi.countByFilter(
            MediaType2.AUDIO
        )
        val audio = mediaStorageMetaDataApi.listSummaries(offset, pageSize)
            .map { StorageProtoConverter.toAudioFileInfo(it) }
        Logger2.logDebug(TAG, "getAudio, res count: ${totalAudio}, ${audio.size}")
        val resp = AudioFileInfoResponse.newBuilder().setTotalResults(totalAudio)
            .addAllAudio(audio).build()
        return resp
    }

    private fun loadDocuments(offset: Int, pageSize: Int): DocumentFileInfoResponse {
        val totalDocs =
            mediaStorageMetaDataApi.countByFilter(MediaType2.DOCUMENT)
        // Documents are paged through listItems, while the total counts the DOCUMENT type.
        val docs = mediaStorageMetaDataApi.listItems(offset, pageSize)
            .map { StorageProtoConverter.toDocumentFileInfo(it) }
        Logger2.logDebug(TAG, "getDocuments, res count: ${totalDocs}, ${docs.size}")
        val resp = DocumentFileInfoResponse.newBuilder().setTotalResults(totalDocs)
            .addAllDocuments(docs).build()
        return resp
    }

    private fun loadPhotos(offset: Int, pageSize: Int): PhotoFileInfoResponse {
        // Photos are counted by the PHOTO type and paged through listGroups.
        val total = mediaStorageMetaDataApi.countByFilter(MediaType2.PHOTO)
        val photos = mediaStorageMetaDataApi
            .listGroups(offset, pageSize)
            .map { StorageProtoConverter.toPhotoFileInfo(it) }
        Logger2.logDebug(TAG, "getPhotos, res count: ${total}, ${photos.size}")
        val resp =
            PhotoFileInfoResponse.newBuilder().setTotalResults(total).addAllPhotos(photos).build()
        return resp
    }

    private fun loadVideos(offset: Int, pageSize: Int): VideoFileInfoResponse {
        val total =
            mediaStorageMetaDataApi.countByFilter(MediaType2.VIDEO)
        // Videos are counted by the VIDEO type and paged through listRange.
        val videos = mediaStorageMetaDataApi.listRange(offset, pageSize)
            .map { StorageProtoConverter.toVideoFileInfo(it) }
        Logger2.logDebug(TAG, "getVideos, res count: ${total}, ${videos.size}")
        val resp =
            VideoFileInfoResponse.newBuilder().setTotalResults(total).addAllVideos(videos).build()
        return resp
    }

    /**
     * Matching is exact and case-sensitive, and documents use the plural "DOCUMENTS". For example,
     * "image" or a null type throws instead of mapping.
     */
    private fun toMediaType(type: String?): MediaType = when (type) {
        "AUDIO" -> MediaType.Audio
        "VIDEO" -> MediaType.Video
        "IMAGE" -> MediaType.Image
        "DOCUMENTS" -> MediaType.Document
        else -> throw IllegalArgumentException("Unknown media type: $type")
    }

    /**
     * Gives each launch a name of its own under the shared TAG group.
     */
    private fun newLaunchTag(name: String): SafeLauncher.LaunchTag = SafeLauncher.LaunchTag(group = TAG, name = name)

    private fun onMediaChanged(event: StorageObserveEvent) {
        safeLauncher.launch(
            newLaunchTag("mediaChanged")
        ) {
            Logger2.logDebug(TAG, "mediaChanged, type: ${event.eventType}, mime: ${event.mimeType}, id: ${event.id}, timeStamp: ${event.timestamp}")
            // Inside ?.run the stored callback is the receiver, so the inner run(...) is
            // RpcCallback.run. toMediaType is never reached when nobody is subscribed.
            mediaChangedCallback?.run {
                // An unrecognised mimeType throws here, inside the launched task, before any event
                // is built, so no notification is sent for it.
                val mediaType = toMediaType(event.mimeType)
                Logger2.logDebug(TAG, "mediaChanged, res type: ${mediaType.name}")
                run(
                    MediaChangedEvent.newBuilder()
                        .setType(mediaType)
                        .addAllItemIds(listOfNotNull(event.id))
                        .setChange(
                            when {
                                // Only REMOVED keeps its meaning, and every other ChangeType is
                                // reported to the client as MODIFIED.
                                event.eventType == ChangeType.REMOVED ->
                                    MediaChangedEvent.MediaChange.REMOVED

                                else -> MediaChangedEvent.MediaChange.MODIFIED
                            }
                        ).build()
                )
            }
        }
    }
}
