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
import com.taldevo.proto.rpc.services.storage.PagedRequest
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

    /** The device's MediaStore as Robolectric holds it here: image rows, newest first. */
    class PhoneMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.Images.Media._ID)
            val cursor = MatrixCursor(columns)
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
                for (id in 5 downTo 1) {
                    cursor.addRow(columns.map { column ->
                        when (column) {
                            MediaStore.Images.Media._ID -> id
                            MediaStore.Images.Media.DATA -> "/sdcard/DCIM/Camera/IMG_$id.jpg"
                            MediaStore.Images.Media.DISPLAY_NAME -> "IMG_$id.jpg"
                            MediaStore.Images.Media.SIZE -> 1000L * id
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED -> 1_700_000_000 + id
                            MediaStore.Images.Media.HEIGHT -> 3000
                            MediaStore.Images.Media.WIDTH -> 4000
                            MediaStore.Images.Media.ORIENTATION -> if (id == 5) 90 else 0
                            else -> null
                        }
                    }.toTypedArray())
                }
            }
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
}
