package com.taldevo.webphone.services

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.media_type.MediaType
import com.taldevo.proto.rpc.services.storage.MediaChangedEvent
import android.provider.MediaStore
import app.thumbnail.ThumbnailRepositoryProvider
import com.taldevo.common.services.storage.StorageFactory
import com.taldevo.proto.rpc.services.storage.AlbumContentResponse
import com.taldevo.proto.rpc.services.storage.AlbumLayoutRequest
import com.taldevo.proto.rpc.services.storage.AlbumPagedRequest
import com.taldevo.proto.rpc.services.storage.AlbumsResponse
import com.taldevo.proto.rpc.services.storage.AssetLayoutRequest
import com.taldevo.proto.rpc.services.storage.AudioFileInfoResponse
import com.taldevo.proto.rpc.services.storage.LayoutOrientation.LANDSCAPE
import com.taldevo.proto.rpc.services.storage.LayoutOrientation.PORTRAIT
import com.taldevo.proto.rpc.services.storage.LayoutResponse
import com.taldevo.proto.rpc.services.storage.MediaInfoResponse
import com.taldevo.proto.rpc.services.storage.MediaRequest
import com.taldevo.proto.rpc.services.storage.PagedRequest
import com.taldevo.proto.rpc.services.storage.VideoFileInfoResponse
import com.taldevo.proto.rpc.services.storage.PhotoFileInfoResponse
import com.taldevo.webrtc.apprtc.PcRpcLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaStorageServiceTest {

    /**
     * The device's MediaStore as Robolectric holds it here, newest first: photos 5..1 (November
     * 2023) and video 11 in album 7 "Camera", video 12 in album 8 "Screen recordings", one song and
     * two files (a PDF and a ZIP). A bucket selection and the documents' MIME list are applied.
     */
    class PhoneMediaStore : ContentProvider() {
        private val photos = (5 downTo 1).map { id ->
            mapOf(
                MediaStore.MediaColumns._ID to id, MediaStore.MediaColumns.DATA to "/sdcard/DCIM/Camera/IMG_$id.jpg",
                MediaStore.MediaColumns.DISPLAY_NAME to "IMG_$id.jpg", MediaStore.MediaColumns.SIZE to 1000L * id,
                MediaStore.MediaColumns.BUCKET_ID to 7, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera",
                MediaStore.MediaColumns.DATE_ADDED to 1_700_000_000 + id, MediaStore.MediaColumns.DATE_MODIFIED to 1_700_000_000 + id,
                MediaStore.MediaColumns.HEIGHT to 3000, MediaStore.MediaColumns.WIDTH to 4000,
                MediaStore.MediaColumns.ORIENTATION to if (id == 5) 90 else 0
            )
        }
        private fun video(id: Int, bucket: Int, album: String, added: Int, width: Int, height: Int) = mapOf(
            MediaStore.MediaColumns._ID to id, MediaStore.MediaColumns.DATA to "/sdcard/Movies/VID_$id.mp4",
            MediaStore.MediaColumns.DISPLAY_NAME to "VID_$id.mp4", MediaStore.MediaColumns.SIZE to 50_000L,
            MediaStore.MediaColumns.BUCKET_ID to bucket, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to album,
            MediaStore.MediaColumns.DATE_ADDED to added, MediaStore.MediaColumns.DATE_MODIFIED to added,
            MediaStore.MediaColumns.WIDTH to width, MediaStore.MediaColumns.HEIGHT to height, MediaStore.MediaColumns.DURATION to 5000
        )
        private val videos = listOf(
            video(11, 7, "Camera", 1_690_000_000, 1920, 1080),
            video(12, 8, "Screen recordings", 1_680_000_000, 720, 1280)
        )
        private val audio = listOf(mapOf(
            MediaStore.MediaColumns._ID to 21, MediaStore.MediaColumns.DATA to "/sdcard/Music/song.mp3",
            MediaStore.MediaColumns.DISPLAY_NAME to "song.mp3", MediaStore.MediaColumns.TITLE to "Song",
            MediaStore.MediaColumns.SIZE to 3_000_000L, MediaStore.MediaColumns.DURATION to 180_000,
            MediaStore.MediaColumns.ARTIST to "Band", MediaStore.Audio.AudioColumns.TRACK to 3, MediaStore.Audio.AudioColumns.YEAR to 2020
        ))
        private val files = listOf("report.pdf" to "application/pdf", "backup.zip" to "application/zip").mapIndexed { i, (name, mime) ->
            mapOf(
                MediaStore.MediaColumns._ID to 31 + i, MediaStore.MediaColumns.DATA to "/sdcard/Download/$name",
                MediaStore.MediaColumns.DISPLAY_NAME to name, MediaStore.MediaColumns.MIME_TYPE to mime, MediaStore.MediaColumns.SIZE to 2000L
            )
        }

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
            val cursor = MatrixCursor(columns)
            val rows = when (uri) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI -> photos
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI -> videos
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI -> audio
                MediaStore.Files.getContentUri("external") -> files
                else -> emptyList()
            }
            rows.filter { row ->
                when {
                    selection == null -> true
                    selection.startsWith(MediaStore.MediaColumns.BUCKET_ID) -> row[MediaStore.MediaColumns.BUCKET_ID].toString() == args!![0]
                    selection.startsWith(MediaStore.MediaColumns.MIME_TYPE) -> selection.contains("'${row[MediaStore.MediaColumns.MIME_TYPE]}'")
                    else -> true
                }
            }.forEach { row -> cursor.addRow(columns.map { row[it] }.toTypedArray()) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink()
    private lateinit var service: MediaStorageMetaDataImpl

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(PhoneMediaStore::class.java)
            .create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        service = MediaStorageMetaDataImpl(
                MediaStorageMetaDataApi(
                    StorageFactory.createMediaRepository(context),
                    StorageFactory.createStorageWatcher(context),
                    ThumbnailRepositoryProvider(context).repository
                ),
                link.launcher()
            )
        link.register(service)
    }

    @After
    fun tearDown() = link.close()

    private fun photos(seq: Int, offset: Int, pageSize: Int) = PhotoFileInfoResponse.parseFrom(
        link.call(seq, "media.MediaStorageMetaData.getPhotos",
            PagedRequest.newBuilder().setOffset(offset).setPageSize(pageSize).build()).payload
    )

    @Test
    fun pcBrowsesPhotosPageByPage() {
        val first = photos(1, 0, 2)
        assertEquals(5, first.totalResults)
        assertEquals(listOf("5", "4"), first.photosList.map { it.fileInfo.itemId })
        assertEquals("IMG_5.jpg", first.photosList[0].fileInfo.name)
        assertEquals("Camera", first.photosList[0].fileInfo.bucketName)
        assertEquals(5000L, first.photosList[0].fileInfo.size)

        val last = photos(2, 4, 2)
        assertEquals(5, last.totalResults)
        assertEquals(listOf("1"), last.photosList.map { it.fileInfo.itemId })
    }

    @Test
    fun removedPhotoIsReportedToTheSubscribedPc() {
        service.addListener {}
        link.send(7, "media.MediaStorageMetaData.registerEventOnMediaChanged", Empty.getDefaultInstance())
        Thread.sleep(200)
        // The MediaStore tells its observers that photo 3 changed; it can no longer be opened.
        context.contentResolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3"), null)
        shadowOf(Looper.getMainLooper()).idle()

        val response = link.response()
        assertEquals(7, response.seq)
        val event = MediaChangedEvent.parseFrom(response.payload)
        assertEquals(MediaChangedEvent.MediaChange.REMOVED, event.change)
        assertEquals(listOf("3"), event.itemIdsList)
        assertEquals(MediaType.Image, event.type)
    }

    @Test
    fun withoutMediaPermissionTheCallFails() {
        shadowOf(context).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val response = link.call(1, "media.MediaStorageMetaData.getPhotos",
            PagedRequest.newBuilder().setOffset(0).setPageSize(2).build())
        assertFalse(response.ok)
        assertTrue(response.error.isNotEmpty())
    }

    @Test
    fun pcBrowsesVideosAudioAndDocuments() {
        val videos = VideoFileInfoResponse.parseFrom(link.call(1, "media.MediaStorageMetaData.getVideos",
            PagedRequest.newBuilder().setOffset(0).setPageSize(1).build()).payload)
        assertEquals(2, videos.totalResults)
        assertEquals(listOf("11"), videos.videosList.map { it.fileInfo.itemId })
        assertEquals(1920, videos.videosList[0].width)
        assertEquals(5000, videos.videosList[0].durationMs)

        val audio = AudioFileInfoResponse.parseFrom(link.call(2, "media.MediaStorageMetaData.getAudio",
            PagedRequest.newBuilder().setOffset(0).setPageSize(10).build()).payload).audioList.single()
        assertEquals("song.mp3", audio.fileInfo.name)
        assertEquals("Band", audio.artist)
        assertEquals(180_000, audio.durationMs)

        // Only the document MIME types are listed; the ZIP is left out.
        val media = MediaInfoResponse.parseFrom(link.call(3, "media.MediaStorageMetaData.getMedia",
            MediaRequest.newBuilder().addTypes(MediaType.Document).addTypes(MediaType.Video).build()).payload)
        assertFalse(media.hasPhotos())
        assertEquals(2, media.video.videosCount)
        assertEquals(1, media.documents.totalResults)
        assertEquals("report.pdf", media.documents.documentsList.single().fileInfo.name)
        assertEquals("application/pdf", media.documents.documentsList.single().mimeType)
    }

    @Test
    fun pcBrowsesAlbumsAndTheirMonthLayouts() {
        val albums = AlbumsResponse.parseFrom(link.call(1, "media.MediaStorageMetaData.getAlbums",
            PagedRequest.newBuilder().setOffset(0).setPageSize(10).build()).payload)
        assertEquals(2, albums.totalResults)
        assertEquals(mapOf("7" to ("Camera" to 6), "8" to ("Screen recordings" to 1)),
            albums.albumsList.associate { it.id to (it.title to it.itemCount) })

        // Photos and videos of one album come newest first, a page at a time.
        val contents = AlbumContentResponse.parseFrom(link.call(2, "media.MediaStorageMetaData.getAlbumContents",
            AlbumPagedRequest.newBuilder().setId("7").setOffset(4).setPageSize(3).build()).payload)
        assertEquals(6, contents.totalResults)
        assertEquals(listOf("1", "11"), contents.assetsList.map { if (it.hasVideo()) it.video.fileInfo.itemId else it.photo.fileInfo.itemId })
        assertTrue(contents.assetsList[1].hasVideo())

        // One section per month, newest first: the photos (photo 5 turned upright), then the video.
        val album = LayoutResponse.parseFrom(link.call(3, "media.MediaStorageMetaData.getAlbumLayout",
            AlbumLayoutRequest.newBuilder().setId("7").build()).payload)
        assertEquals(listOf(listOf(PORTRAIT, LANDSCAPE, LANDSCAPE, LANDSCAPE, LANDSCAPE), listOf(LANDSCAPE)),
            album.sectionsList.map { it.orientationsList })
        val allVideos = LayoutResponse.parseFrom(link.call(4, "media.MediaStorageMetaData.getAssetLayout",
            AssetLayoutRequest.newBuilder().setType(MediaType.Video).build()).payload)
        assertEquals(listOf(listOf(LANDSCAPE), listOf(PORTRAIT)), allVideos.sectionsList.map { it.orientationsList })
    }
}
