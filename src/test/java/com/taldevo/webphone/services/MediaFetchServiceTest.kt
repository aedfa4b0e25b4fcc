package com.taldevo.webphone.services

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.HandlerThread
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import app.thumbnail.ThumbnailRepository
import app.thumbnail.ThumbnailRepositoryFactory
import app.transfer.IdGenerator
import app.transfer.TransferDirectories
import com.taldevo.common.services.storage.files.MediaUriProvider
import com.taldevo.common.services.storage.utils.StorageContentUtils
import com.taldevo.proto.rpc.services.media_fetch.Destination
import com.taldevo.proto.rpc.services.media_fetch.Dimensions
import com.taldevo.proto.rpc.services.media_fetch.ImageRequest
import com.taldevo.proto.rpc.services.media_fetch.ImageResponse
import com.taldevo.webphone.renriTro.logic.TestConfig
import com.taldevo.webphone.services.transfer.download.DownloadStreamSignalingHandler
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepository
import com.taldevo.webphone.services.transfer.download.repo.FileDownloadStateRepository
import com.taldevo.webphone.services.transfer.upload.UploadFileStreamHandler
import com.taldevo.webrtc.apprtc.PcRpcLink
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import preview.PreviewCache
import preview.PreviewRepository
import preview.PreviewResolver
import java.io.FileNotFoundException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import renriTro.validation.StorageChecker
import renriTro.validation.StorageValidator

/**
 * The PC asks media_fetch.MediaFetch for a picture of a MediaStore item, through the service as
 * RpcServicesProvider builds it (MediaFetchApi over the session's downloader, on the "General"
 * thread) beside TransferDataImpl, which carries the download's bytes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaFetchServiceTest {

    /** The device's MediaStore: one photo, item 301, whose picture is IMG_301.jpg in the files directory. */
    class PhoneMediaStore : ContentProvider() {
        private val photoUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "301")

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE))
            if (uri == photoUri) cursor.addRow(arrayOf(301, "IMG_301.jpg", 4_000_000L))
            return cursor
        }
        override fun getType(uri: Uri): String? = if (uri == photoUri) "image/jpeg" else null
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val picture = File(context!!.filesDir, "IMG_301.jpg")
            if (uri != photoUri || !picture.exists()) throw FileNotFoundException(uri.toString())
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()
    private val generalThread = HandlerThread("General").apply { start() }
    private val transferThread = HandlerThread("FileTransfer").apply { start() }
    private val link = PcRpcLink()
    private lateinit var downloads: DownloadStreamSignalingHandler

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(PhoneMediaStore::class.java)
            .create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        // Photo 301's thumbnail as an earlier load left it in the cache (making one decodes the
        // photo through a file descriptor, which Robolectric's JVM graphics cannot do).
        File(context.cacheDir, "thumbnails/301.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1234)) }
        // The session's downloader, as DownloadTaskFactory builds it without resumable downloads.
        // The thumbnail repository is one per process: built afresh on this run's context.
        val thumbnails = ThumbnailRepository(ThumbnailRepositoryFactory(context)).apply { clearCaches() }
        downloads = DownloadStreamSignalingHandler(
            context, null, StorageContentUtils(context, MediaUriProvider()), FileDownloadStateRepository(),
            thumbnails, PreviewRepository(context, MediaUriProvider(), PreviewResolver(context.contentResolver, PreviewCache())),
            MmsAttachmentRepository, TestConfig(context)
        )
        val uploads = UploadFileStreamHandler(
            context, StorageValidator(StorageChecker { _, _ -> true }), TransferDirectories.uploadDirectory(context)
        )
        val transferData = TransferDataImpl(transferThread.looper, downloads, uploads)
        transferData.onQos(link.register(transferData))
        val mediaFetch = MediaFetchImpl(PcRpcLink.runner("MediaFetchImpl", generalThread), MediaFetchApi(downloads, IdGenerator.INSTANCE))
        link.register(mediaFetch)
        val started = CountDownLatch(1)
        mediaFetch.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        link.close()
        generalThread.quitSafely()
        transferThread.quitSafely()
    }

    private fun thumbnailOf(seq: Int, itemId: String, clientId: String = "pc-1", width: Int = 200) = link.call(
        seq, "media_fetch.MediaFetch.requestImage",
        ImageRequest.newBuilder().setItemId(itemId).setClientId(clientId).setDestination(Destination.THUMBNAIL)
            .setDimensions(Dimensions.newBuilder().setWidth(width).setHeight(200)).build()
    )

    private fun transactionId(reply: RPC.Rpc.Response) = ImageResponse.parseFrom(reply.payload).transactionId

    @Test
    fun pcGetsAThumbnailOfAPhotoAsATransfer() {
        val reply = thumbnailOf(1, "301")
        assertTrue(reply.error, reply.ok)
        val response = ImageResponse.parseFrom(reply.payload)
        // the thumbnail's bytes go out as the download under this id
        assertTrue(downloads.hasActiveDownload(response.transactionId))
        assertEquals("301.jpg", response.fileName)
        assertEquals("image/jpeg", response.mimeType)
        assertEquals(1234L, response.size)
    }

    /** An identical request joins the transfer already under way; another size or client gets its own. */
    @Test
    fun aRepeatedRequestReusesItsTransferId() {
        val first = transactionId(thumbnailOf(1, "301"))
        assertEquals(first, transactionId(thumbnailOf(2, "301")))
        assertNotEquals(first, transactionId(thumbnailOf(3, "301", width = 400)))
        assertNotEquals(first, transactionId(thumbnailOf(4, "301", clientId = "pc-2")))
    }

    @Test
    fun pcGetsAScaledPreviewOfAPhoto() {
        ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", File(context.filesDir, "IMG_301.jpg"))
        val reply = link.call(1, "media_fetch.MediaFetch.requestImage",
            ImageRequest.newBuilder().setItemId("301").setClientId("pc-1").setDestination(Destination.PREVIEW)
                .setDimensions(Dimensions.newBuilder().setWidth(400).setHeight(300)).setKeepAspectRatio(true).build())
        assertTrue(reply.error, reply.ok)
        val response = ImageResponse.parseFrom(reply.payload)
        assertTrue(downloads.hasActiveDownload(response.transactionId))
        assertEquals("IMG_301.jpg", response.fileName)
        assertEquals("image/jpeg", response.mimeType)
        val preview = File(context.cacheDir, "previews").listFiles()!!.single()
        assertTrue(preview.name.contains("400x300"))
        assertEquals(preview.length(), response.size)
    }

    @Test
    fun anUnknownItemFailsTheCall() {
        val reply = thumbnailOf(1, "302")
        assertFalse(reply.ok)
        assertEquals("file not found", reply.error)
    }
}
