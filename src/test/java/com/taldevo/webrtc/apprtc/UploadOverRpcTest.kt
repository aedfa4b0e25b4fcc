package com.taldevo.webrtc.apprtc

import RPC.Rpc
import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import app.transfer.TransferDirectories
import app.transfer.TransferType
import com.google.protobuf.ByteString
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent
import com.taldevo.proto.rpc.services.transfer_data.UploadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType
import com.taldevo.webphone.rpc.PeerRpcServer
import com.taldevo.webphone.services.TransferDataImpl
import com.taldevo.webphone.services.transfer.download.DownloadProcessor
import com.taldevo.webphone.services.transfer.upload.UploadFileStreamHandler
import errors.InsufficientStorageException
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import renriTro.validation.StorageChecker
import renriTro.validation.StorageValidator

/**
 * The PC uploads a file to the phone over the secondary channel's transfer_data service: the
 * phone's TransferDataImpl on a PeerRpcServer writes the chunks through UploadFileStreamHandler
 * into the upload directory and reports the end as an UploadEndedEvent on the PC's subscription.
 * The upload is opened with UploadManager.startUpload, which is what CreateUpload does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadOverRpcTest {

    private class NoDownloads : DownloadProcessor {
        override fun processActiveDownloads() = false
        override fun setChunkReadyCallback(callback: callbacks.ChunkReadyCallback?) {}
        override fun setProcessingNeededCallback(callback: callbacks.ProcessingNeededCallback?) {}
        override fun addStatusCallback(callback: callbacks.DownloadStatusListener?) {}
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var link: PcRpcLink
    private val transferThread = HandlerThread("FileTransfer").apply { start() }
    private var spaceLeft = Long.MAX_VALUE
    private lateinit var uploads: UploadFileStreamHandler
    private val progress = LinkedBlockingQueue<Long>()

    @Before
    fun setUp() {
        forgetFileProviderRoots()
        uploads = UploadFileStreamHandler(
            context,
            StorageValidator(StorageChecker { size, _ -> spaceLeft > size }),
            TransferDirectories.uploadDirectory(context)
        )
        // TransferSignalingImpl is the progress listener in the app.
        uploads.setListener { _, _, offset, _, _ -> progress.add(offset) }
        val transferData = TransferDataImpl(transferThread.looper, NoDownloads(), uploads)
        link = PcRpcLink()
        transferData.onQos(link.register(transferData))
        val started = CountDownLatch(1)
        transferData.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        link.close()
        transferThread.quitSafely()
        forgetFileProviderRoots()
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

    companion object {
        /**
         * FileProvider keeps each authority's roots in a static map, filled on first use with that
         * test's data directory; Robolectric gives every test a new one, so the map is emptied here.
         */
        fun forgetFileProviderRoots() {
            val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            cache.isAccessible = true
            synchronized(cache.get(null)) { (cache.get(null) as MutableMap<*, *>).clear() }
        }
    }

    private fun upload(seq: Int, transactionId: Int, offset: Long, bytes: ByteArray) = link.request(
        seq, "transfer_data.TransferData.Upload",
        UploadRequest.newBuilder().setTransactionId(transactionId).setOffset(offset)
            .setPayload(ByteString.copyFrom(bytes)).build().toByteString()
    )

    @Test
    fun uploadedChunksLandInTheUploadDirectoryAndTheEndIsReported() {
        val content = ByteArray(100_000) { (it % 251).toByte() }
        link.request(1, "transfer_data.TransferData.registerEventOnUploadEnded", Empty.getDefaultInstance().toByteString())
        onTransferThread {
            uploads.startUpload(42, "item-1", "photo.jpg", content.size.toLong(), "image/jpeg", TransferType.Default)
        }
        upload(2, 42, 0, content.copyOfRange(0, 60_000))
        upload(3, 42, 60_000, content.copyOfRange(60_000, content.size))

        val ended = generateSequence { link.response() }.first { it.seq == 1 }
        assertTrue(ended.ok)
        val event = UploadEndedEvent.parseFrom(ended.payload)
        assertEquals(42, event.transactionId)
        assertEquals(UploadEndedType._Completed, event.result)
        val landed = File(context.cacheDir, "upload").listFiles()!!.single { it.name.contains("photo") }
        assertArrayEquals(content, landed.readBytes())
    }

    @Test
    fun uploadLargerThanTheFreeSpaceIsRefused() {
        spaceLeft = 1000
        onTransferThread {
            try {
                uploads.startUpload(7, "item-2", "movie.mp4", 5000, "video/mp4", TransferType.Default)
                fail("an upload larger than the free space was opened")
            } catch (expected: InsufficientStorageException) {
            }
        }
        val files = File(context.cacheDir, "upload").listFiles().orEmpty()
        assertTrue(files.none { it.name.contains("movie") })
    }

    @Test
    fun cancelledUploadIsReportedAsCanceled() {
        link.request(1, "transfer_data.TransferData.registerEventOnUploadEnded", Empty.getDefaultInstance().toByteString())
        onTransferThread {
            uploads.startUpload(9, "item-3", "doc.pdf", 1000, "application/pdf", TransferType.Default)
        }
        upload(2, 9, 0, ByteArray(100))
        onTransferThread { uploads.cancelByTransactionId(9) }

        val ended = generateSequence { link.response() }.first { it.seq == 1 }
        assertEquals(UploadEndedType._Canceled, UploadEndedEvent.parseFrom(ended.payload).result)
    }
}
