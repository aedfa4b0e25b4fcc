package com.taldevo.webrtc.apprtc

import RPC.Rpc
import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import app.geometry2.Size2
import app.media.MediaType2
import app.transfer.TransferType
import com.taldevo.common.services.storage.files.FileUriProvider
import com.taldevo.common.services.storage.utils.StorageContentUtils
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent
import com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType
import com.taldevo.webphone.applicationServices.transfer.StorageUriProvider
import com.taldevo.webphone.renriTro.logic.TestConfig
import com.taldevo.webphone.services.TransferDataImpl
import com.taldevo.webphone.services.transfer.download.DownloadStreamSignalingHandler
import com.taldevo.webphone.services.transfer.download.MediaMetaData
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepository
import com.taldevo.webphone.services.transfer.download.repo.FileDownloadStateRepository
import com.taldevo.webphone.services.transfer.upload.UploadFileStreamHandler
import app.transfer.TransferDirectories
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import renriTro.validation.StorageChecker
import renriTro.validation.StorageValidator
import transform.ImageParams

/**
 * The PC downloads a file from the phone: the phone's DownloadStreamSignalingHandler reads the
 * file the item id names and TransferDataImpl, on a PeerRpcServer, sends its chunks as
 * DownloadChunk events on the PC's subscription and then a DownloadEnded event. The download is
 * opened with createDownload and started with requestNextChunk, which is what the PC's
 * CreateDownload and StartDownload do through TransferSignalingImpl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadOverRpcTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var link: PcRpcLink
    private val transferThread = HandlerThread("FileTransfer").apply { start() }
    private lateinit var downloads: DownloadStreamSignalingHandler
    private val failures = mutableListOf<String>()

    /** The phone's media store: item n is the file media/n.bin. */
    private val mediaFiles = FileUriProvider { _, id -> Uri.fromFile(File(context.filesDir, "media/$id.bin")) }

    @Before
    fun setUp() {
        downloads = DownloadStreamSignalingHandler(
            context,
            StorageUriProvider(mediaFiles, null, null),
            StorageContentUtils(context, mediaFiles),
            FileDownloadStateRepository(),
            null,
            null,
            MmsAttachmentRepository,
            TestConfig(context)
        )
        val uploads = UploadFileStreamHandler(
            context, StorageValidator(StorageChecker { _, _ -> true }), TransferDirectories.uploadDirectory(context)
        )
        val transferData = TransferDataImpl(transferThread.looper, downloads, uploads)
        link = PcRpcLink()
        transferData.onQos(link.register(transferData))
        val started = CountDownLatch(1)
        transferData.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))
        link.request(1, "transfer_data.TransferData.registerEventOnDownloadChunk", Empty.getDefaultInstance().toByteString())
        link.request(2, "transfer_data.TransferData.registerEventOnDownloadEnded", Empty.getDefaultInstance().toByteString())
    }

    @After
    fun tearDown() {
        link.close()
        transferThread.quitSafely()
    }

    private fun onTransferThread(block: () -> Unit) {
        val done = CountDownLatch(1)
        var error: Throwable? = null
        Handler(transferThread.looper).post {
            try { block() } catch (t: Throwable) { error = t } finally { done.countDown() }
        }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        error?.let { throw it }
    }

    private fun mediaItem(id: Int, content: ByteArray) =
        File(context.filesDir, "media/$id.bin").apply { parentFile!!.mkdirs(); writeBytes(content) }

    private fun create(transactionId: Int, itemId: Int) = downloads.createDownload(
        transactionId, itemId.toString(), "key-$itemId", MediaType2.DOCUMENT, TransferType.Media,
        MediaMetaData(MediaMetaData.MediaKind.File, ImageParams(Size2(-1, -1), -1, true, false)),
        { _, _, _ -> }, { failures.add(it) }
    )

    /** The PC's chunk events until the end event, which is returned. */
    private fun receive(chunks: ByteArrayOutputStream): Rpc.Response {
        while (true) {
            val response = link.response()
            if (response.seq == 2) return response
            val chunk = DownloadChunkEvent.parseFrom(response.payload)
            assertEquals(chunks.size().toLong(), chunk.offset)
            chunks.write(chunk.payload.toByteArray())
        }
    }

    @Test
    fun theFileArrivesInChunksAndTheEndIsReported() {
        val content = ByteArray(700_000) { (it % 253).toByte() }
        mediaItem(31, content)
        onTransferThread {
            assertTrue(create(8, 31))
            downloads.requestNextChunk(8)
        }

        val chunks = ByteArrayOutputStream()
        val ended = DownloadEndedEvent.parseFrom(receive(chunks).payload)
        assertEquals(8, ended.transactionId)
        assertEquals(DownloadEndedType.Completed, ended.result)
        assertArrayEquals(content, chunks.toByteArray())
        assertTrue(failures.isEmpty())
    }

    @Test
    fun cancelledDownloadIsReportedAsCanceledAndForgotten() {
        mediaItem(32, ByteArray(1000))
        onTransferThread {
            assertTrue(create(9, 32))
            downloads.cancelByTransactionId(9)
        }

        val ended = DownloadEndedEvent.parseFrom(receive(ByteArrayOutputStream()).payload)
        assertEquals(9, ended.transactionId)
        assertEquals(DownloadEndedType.Canceled, ended.result)
        onTransferThread { assertTrue(downloads.getTransactionIdsForFile("32").isEmpty()) }
    }

    @Test
    fun anItemWithNoFileIsRefused() {
        onTransferThread { assertEquals(false, create(10, 33)) }
        assertEquals(listOf("file not found"), failures)
    }
}
