package com.taldevo.webphone.services

import RPC.Rpc
import analytics.ReceivedFilesTransferReport
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import app.share2.ShareIntentHandler
import app.transfer.TransferType
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.feed.preview.NoOpAnalyticsTracker
import app.share.FileAnalyticsReporter
import app.stats.DeviceStats
import app.transfer.IdGenerator
import app.lifecycle.NoOpRatePrompt
import app.media.MediaType2
import app.storage.MediaDirectoryFactory
import app.transfer.TransferConfig
import app.transfer.TransferDirectories
import app.transfer.TransferFactory
import app.transfer.TransferTaskExecutor
import app.transfer.delete.DeleteFileLauncherFactory
import app.transfer.metrics.MetricsRegistry
import com.google.protobuf.ByteString
import com.google.protobuf.Message
import com.taldevo.common.services.storage.files.FileUriProvider
import com.taldevo.common.services.storage.files.MediaFileExporter
import com.taldevo.common.services.storage.utils.StorageContentUtils
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.media_type.MediaType
import com.taldevo.proto.rpc.services.media_type.ShortFileInfo
import com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent
import com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent
import com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent
import com.taldevo.proto.rpc.services.transfer_data.UploadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger
import com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger
import com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse
import com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType
import com.taldevo.proto.rpc.services.transfer_signaling.RequestType
import com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse
import com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse
import com.taldevo.proto.rpc.services.transfer_signaling.ShareMediaType
import com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.applicationServices.transfer.DummyTransferFileListener
import com.taldevo.webphone.applicationServices.transfer.InMemoryTransferItemRepository
import com.taldevo.webphone.applicationServices.transfer.MediaDocumentUriResolver
import com.taldevo.webphone.applicationServices.transfer.MediaTransferFileListener
import com.taldevo.webphone.applicationServices.transfer.ShareItemUriResolver
import com.taldevo.webphone.applicationServices.transfer.ShareTransferFileHandler
import com.taldevo.webphone.applicationServices.transfer.TransferUriRouter
import com.taldevo.webphone.applicationServices.transfer.StorageUriProvider
import com.taldevo.webphone.applicationServices.transfer.TransferCallback
import com.taldevo.webphone.permissions.DeleteFileRequestActivity
import com.taldevo.webphone.renriTro.data.FeedStore
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import com.taldevo.webphone.renriTro.logic.MediaTransferActions
import com.taldevo.webphone.renriTro.logic.RtcSendItem
import com.taldevo.webphone.renriTro.logic.ShareItemFactoryImpl
import com.taldevo.webphone.renriTro.logic.SubmissionController
import com.taldevo.webphone.renriTro.logic.TestConfig
import com.taldevo.webphone.renriTro.logic.TransferRequest
import com.taldevo.webphone.services.transfer.download.CancelDownloadTask
import com.taldevo.webphone.services.transfer.download.DownloadStreamSignalingHandler
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepository
import com.taldevo.webphone.services.transfer.download.repo.FileDownloadStateRepository
import com.taldevo.webphone.services.transfer.upload.CancelUploadTask
import com.taldevo.webphone.services.transfer.upload.FileUploadStateRepository
import com.taldevo.webphone.services.transfer.upload.ResumableUploadStreamSignalingHandler
import com.taldevo.webphone.services.transfer.upload.UploadFileStreamHandler
import com.taldevo.webphone.stats.connectivity.ConnectivityInfoProvider
import com.taldevo.webrtc.apprtc.PcRpcLink
import com.taldevo.webrtc.apprtc.UploadOverRpcTest
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import media.MediaStoreStandIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pending.PendingActionsController
import preview.PreviewCache
import preview.PreviewRepository
import preview.PreviewResolver
import share.ShareItem
import renriTro.validation.StorageChecker
import renriTro.validation.StorageValidator

/**
 * The PC's transfer_signaling requests through TransferSignalingImpl on the phone's PeerRpcServer,
 * with TransferDataImpl carrying the bytes on the same link, wired as RpcServicesProvider wires
 * them: one file transfer looper for both, a foreground looper for the listeners.
 */
@RunWith(RobolectricTestRunner::class)
class TransferSignalingTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val transferThread = HandlerThread("FileTransfer").apply { start() }
    private val foregroundThread = HandlerThread("fg_TransferSignalingImpl").apply { start() }
    private lateinit var link: PcRpcLink
    private lateinit var signaling: TransferSignalingImpl
    private lateinit var transferData: TransferDataImpl
    private val sharedTexts = LinkedBlockingQueue<String>()

    private val noNetworkStats = object : ConnectivityInfoProvider {
        override fun getConnectivityInfo(): ConnectivityInfoProvider.ConnectivityInfo? = null
    }
    private val reporter by lazy {
        ReceivedFilesTransferReport(FileAnalyticsReporter(NoOpAnalyticsTracker()), session(), DeviceStats(null, null, null, null, noNetworkStats))
    }

    private lateinit var feedItems: ShareItemRepository
    private val sharedItems by lazy { ShareTransferFileHandler(feedItems, transferItems, reporter) }
    /** The phone's receive directory, where the media listener publishes the PC's files. */
    private val receiveDirectory by lazy { MediaDirectoryFactory.create(context) }
    private var spaceLeft = Long.MAX_VALUE

    /** The phone's media store: item n is the file media/n.bin. */
    private val mediaFiles = FileUriProvider { _, id -> Uri.fromFile(File(context.filesDir, "media/$id.bin")) }

    private val downloadStates = FileDownloadStateRepository()
    private val uploadSessions = FileUploadStateRepository()
    private val transferItems = InMemoryTransferItemRepository()

    /** The cancel tasks as TransferTaskFactory builds them. */
    private val cancelTasks = object : TransferFactory {
        override fun createDownload(transferId: Int) =
            CancelDownloadTask(transferId, downloadStates, feedItems, transferItems, NoOpRatePrompt(), reporter)
        override fun createUpload(transferId: Int) =
            CancelUploadTask(transferId, uploadSessions, feedItems, transferItems, reporter, MetricsRegistry, false)
    }

    /** HandlerProvider's executor: delayed tasks on the main looper. */
    private val taskExecutor = TransferTaskExecutor(Handler(Looper.getMainLooper()))

    @Before
    fun setUp() {
        UploadOverRpcTest.forgetFileProviderRoots()
        // The feed's items: the process's share-item repository, emptied.
        feedItems = FeedStore.repository
        FeedStore.dao.deleteAll()
        feedItems.clearCache()
        // The routes UriProviderFactory builds: feed items by their content, media by the store.
        val uris = TransferUriRouter(ShareItemUriResolver(feedItems), StorageUriProvider(mediaFiles, null, null), MediaDocumentUriResolver())
        val downloads = DownloadStreamSignalingHandler(
            context, uris, StorageContentUtils(context, mediaFiles),
            downloadStates, null, PreviewRepository(context, mediaFiles, PreviewResolver(context.contentResolver, PreviewCache())),
            MmsAttachmentRepository, TestConfig(context)
        )
        // Resume is on, so UploadHandlerFactory builds the resumable handler around the file writer.
        val uploads = ResumableUploadStreamSignalingHandler(
            UploadFileStreamHandler(context, StorageValidator(StorageChecker { size, _ -> spaceLeft > size }), TransferDirectories.uploadDirectory(context)),
            uploadSessions, taskExecutor, cancelTasks, TransferConfig(TestConfig(context))
        )
        signaling = TransferSignalingImpl(
            context, transferThread.looper, foregroundThread.looper, uploads, downloads,
            // As TransferListenerFactory maps them on a current phone: feed items by the share handler.
            { type ->
                when (type) {
                    TransferType.Feed, TransferType.Default -> sharedItems
                    TransferType.Media -> MediaTransferFileListener(MediaFileExporter(context, receiveDirectory), TransferDirectories.uploadDirectory(context))
                    else -> DummyTransferFileListener()
                }
            },
            object : TransferCallback {
                override fun shareFile(path: String) { sharedTexts.add(path) }
                override fun cancelShare(path: String) {}
            },
            reporter,
            MetricsRegistry,
            PendingActionsController(),
            DeleteFileLauncherFactory().createLauncher(context.applicationContext, 106),
            IdGenerator.INSTANCE,
            taskExecutor,
            cancelTasks,
            FeaturesFactory.getFeatures(context)
        )
        transferData = TransferDataImpl(transferThread.looper, downloads, uploads)
        link = PcRpcLink()
        link.register(signaling)
        transferData.onQos(link.register(transferData))
        val started = CountDownLatch(2)
        signaling.addListener { started.countDown() }
        transferData.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        UploadOverRpcTest.forgetFileProviderRoots()
        link.close()
        transferThread.quitSafely()
        foregroundThread.quitSafely()
    }

    /** The feed's transport: the connection's transfer actions are this service. */
    private fun session() = object : TransferRequest {
        override fun getUrl() = ""
        override fun getTitle() = ""
        override fun getTransferActions(): MediaTransferActions = signaling
        override fun isReady() = true
    }

    private fun mediaItem(id: Int, content: ByteArray) =
        File(context.filesDir, "media/$id.bin").apply { parentFile!!.mkdirs(); writeBytes(content) }

    private fun subscribe(seq: Int, method: String) = link.request(seq, method, Empty.getDefaultInstance().toByteString())

    /** The next reply or event the PC receives with this seq; others are passed over. */
    private fun next(seq: Int): Rpc.Response = generateSequence { link.response() }.first { it.seq == seq }

    private fun createDownload(
        seq: Int, itemId: String, mediaType: MediaType = MediaType.Document, requestType: RequestType = RequestType.Media
    ): CreateDownloadResponse {
        val reply = link.call(
            seq, "transfer_signaling.TransferSignaling.CreateDownload",
            CreateDownloadRequest.newBuilder().setItemId(itemId).setMediaType(mediaType).setRequestType(requestType).build()
        )
        assertTrue(reply.error, reply.ok)
        return CreateDownloadResponse.parseFrom(reply.payload)
    }

    /** The chunk events (seq 1) until the end event (seq 2), which is returned. */
    private fun receive(chunks: ByteArrayOutputStream, firstOffset: Long = 0): DownloadEndedEvent {
        while (true) {
            val response = link.response()
            if (response.seq == 2) return DownloadEndedEvent.parseFrom(response.payload)
            if (response.seq != 1) continue
            val chunk = DownloadChunkEvent.parseFrom(response.payload)
            assertEquals(firstOffset + chunks.size(), chunk.offset)
            chunks.write(chunk.payload.toByteArray())
        }
    }

    @Test
    fun thePcDownloadsAFile() {
        val content = ByteArray(700_000) { (it % 241).toByte() }
        mediaItem(41, content)
        subscribe(1, "transfer_data.TransferData.registerEventOnDownloadChunk")
        subscribe(2, "transfer_data.TransferData.registerEventOnDownloadEnded")

        val created = createDownload(3, "41")
        assertEquals(content.size.toLong(), created.size)
        assertEquals("41.bin", created.fileName)
        link.send(4, "transfer_signaling.TransferSignaling.StartDownload",
            StartDownloadRequest.newBuilder().setTransactionId(created.transactionId).build())

        val chunks = ByteArrayOutputStream()
        val ended = receive(chunks)
        assertEquals(created.transactionId, ended.transactionId)
        assertEquals(DownloadEndedType.Completed, ended.result)
        assertArrayEquals(content, chunks.toByteArray())
    }

    @Test
    fun downloadsAreRoutedByRequestTypeAndUnroutableOnesRefused() {
        fun refusal(seq: Int, itemId: String, type: RequestType): String {
            val reply = link.call(seq, "transfer_signaling.TransferSignaling.CreateDownload",
                CreateDownloadRequest.newBuilder().setItemId(itemId).setMediaType(MediaType.Document).setRequestType(type).build())
            assertFalse(reply.ok)
            return reply.error
        }
        // A media item is looked up in the store, a feed item among the feed's items.
        assertEquals("file not found", refusal(3, "44", RequestType.Media))
        assertTrue(refusal(4, "44", RequestType.Feed).contains("ShareItem not found for id: 44"))
        assertTrue(refusal(5, "44", RequestType.Share).contains("TransferType.Share not supported"))
    }

    /** A file's share item reads its name and size through the app's instance. */
    @Test
    fun aFileSharedFromAnotherAppGoesToThePc() {
        subscribe(1, "transfer_data.TransferData.registerEventOnDownloadChunk")
        subscribe(2, "transfer_data.TransferData.registerEventOnDownloadEnded")
        subscribe(5, "transfer_signaling.TransferSignaling.registerEventOnDownloadTrigger")
        val content = ByteArray(2000) { it.toByte() }
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mediaItem(77, content)))
        val item = ShareIntentHandler(context, ShareItemFactoryImpl()).parse(share)
        feedItems.addItemToFront(item)
        subscribed()
        RtcSendItem(session()).handleItems(listOf(item)) { _, sent -> assertTrue(sent) }

        // The PC takes the offer as a download of the feed item.
        val trigger = CreateDownloadTrigger.parseFrom(next(5).payload)
        assertEquals(item.id.toString(), trigger.itemId)
        assertEquals(MediaType.Image, trigger.mediaType)
        assertEquals(ShareMediaType.File, trigger.shareMediaType)
        val created = createDownload(6, trigger.itemId, trigger.mediaType, RequestType.Feed)
        link.send(7, "transfer_signaling.TransferSignaling.StartDownload",
            StartDownloadRequest.newBuilder().setTransactionId(created.transactionId).build())
        val chunks = ByteArrayOutputStream()
        assertEquals(DownloadEndedType.Completed, receive(chunks).result)
        assertArrayEquals(content, chunks.toByteArray())

        link.call(8, "transfer_signaling.TransferSignaling.reportDownloadEnded", DownloadEndedReport.newBuilder()
            .setTransactionId(created.transactionId).setItemId(trigger.itemId).setStatus(DownloadEndedType.Completed).build())
        val status = generateSequence { Thread.sleep(20); feedItems.findItemById(item.id)!!.status }.take(250).first { it.state == ShareItem.ShareStatus.State.IDLE }
        assertEquals(100, status.progress)
    }

    /** The user cancels, in the feed, a file the PC is taking: the PC is told which download to drop. */
    @Test
    fun theUserCancelsAShareWhileThePcTakesIt() {
        subscribe(5, "transfer_signaling.TransferSignaling.registerEventOnDownloadTrigger")
        subscribe(6, "transfer_signaling.TransferSignaling.registerEventOnCancelTrigger")
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mediaItem(78, ByteArray(2000))))
        val item = ShareIntentHandler(context, ShareItemFactoryImpl()).parse(share)
        feedItems.addItemToFront(item)
        subscribed()
        RtcSendItem(session()).handleItems(listOf(item)) { _, sent -> assertTrue(sent) }
        val created = createDownload(7, CreateDownloadTrigger.parseFrom(next(5).payload).itemId, MediaType.Image, RequestType.Feed)
        generateSequence { Thread.sleep(20); item.status.state }.take(250).first { it == ShareItem.ShareStatus.State.DOWNLOADING }

        // The feed's cancel, as RenriTroModule builds the submission controller.
        SubmissionController(session(), RtcSendItem(session()), RtcSendItem(session()), feedItems, transferItems, uploadSessions).cancelItem(item)
        val cancel = CancelTrigger.parseFrom(next(6).payload)
        assertEquals(created.transactionId, cancel.transactionId)
        assertTrue(cancel.isDownload)
        assertEquals(null, feedItems.findItemById(item.id))
    }

    /** A download held back by the PC's QoS stays held once the service has stopped. */
    @Test
    fun aDownloadHeldByQosDoesNotResumeAfterTheServiceStops() {
        mediaItem(46, ByteArray(3000))
        subscribe(1, "transfer_data.TransferData.registerEventOnDownloadChunk")
        val created = createDownload(3, "46")
        link.qos("transfer_data.TransferData", false)
        link.call(4, "transfer_signaling.TransferSignaling.StartDownload",
            StartDownloadRequest.newBuilder().setTransactionId(created.transactionId).build())

        transferData.stop()
        subscribed()
        link.qos("transfer_data.TransferData", true)
        assertEquals(null, link.responseOrNull(1000))
    }

    @Test
    fun theAppCancelsADownloadThePcStarted() {
        mediaItem(42, ByteArray(5000))
        subscribe(2, "transfer_data.TransferData.registerEventOnDownloadEnded")
        val created = createDownload(3, "42")

        val reply = link.call(4, "transfer_signaling.TransferSignaling.CancelDownload",
            CancelDownloadRequest.newBuilder().setTransactionId(created.transactionId).build())
        assertTrue(reply.ok)
        val ended = DownloadEndedEvent.parseFrom(next(2).payload)
        assertEquals(created.transactionId, ended.transactionId)
        assertEquals(DownloadEndedType.Canceled, ended.result)
        // A second cancel of the same download is refused.
        assertFalse(link.call(5, "transfer_signaling.TransferSignaling.CancelDownload",
            CancelDownloadRequest.newBuilder().setTransactionId(created.transactionId).build()).ok)
    }

    @Test
    fun aResumedDownloadContinuesFromTheOffsetThePcAsks() {
        val content = ByteArray(3000) { it.toByte() }
        mediaItem(43, content)
        subscribe(1, "transfer_data.TransferData.registerEventOnDownloadChunk")
        subscribe(2, "transfer_data.TransferData.registerEventOnDownloadEnded")
        val created = createDownload(3, "43")

        val reply = link.call(4, "transfer_signaling.TransferSignaling.ResumeDownload",
            ResumeDownloadRequest.newBuilder().setTransactionId(created.transactionId).setOffset(1000).build())
        assertTrue(ResumeDownloadResponse.parseFrom(reply.payload).resumable)
        val chunks = ByteArrayOutputStream()
        receive(chunks, firstOffset = 1000)
        assertArrayEquals(content.copyOfRange(1000, 3000), chunks.toByteArray())
    }

    @Test
    fun aResumedUploadRestartsAtTheLastChunkThePhoneWrote() {
        val created = link.call(3, "transfer_signaling.TransferSignaling.CreateUpload",
            CreateUploadRequest.newBuilder().setFileName("clip.mp4").setMimeType("video/mp4").setSize(10_000)
                .setItemId("item-9").setShareMediaType(ShareMediaType.File).build())
        val transactionId = CreateUploadResponse.parseFrom(created.payload).transactionId
        for ((seq, offset) in listOf(4 to 0L, 5 to 4000L)) {
            link.send(seq, "transfer_data.TransferData.Upload", UploadRequest.newBuilder().setTransactionId(transactionId)
                .setOffset(offset).setPayload(ByteString.copyFrom(ByteArray(4000))).build())
        }

        val reply = link.call(6, "transfer_signaling.TransferSignaling.ResumeUpload",
            ResumeUploadRequest.newBuilder().setTransactionId(transactionId).build())
        assertEquals(4000L, ResumeUploadResponse.parseFrom(reply.payload).offset)
    }

    /** The PC's file lands in the feed as an item with the PC's id, as the feed's upload listener adds it. */
    @Test
    fun anUploadLeftPausedWhenTheSessionStopsIsCancelledAfterTheTimeout() {
        val item = ShareItem(ShareItem.ShareType.FILE_GENERIC, ShareItem.Source.PC, null).apply { id = 90 }
        feedItems.addItemToFront(item)
        val created = link.call(3, "transfer_signaling.TransferSignaling.CreateUpload",
            CreateUploadRequest.newBuilder().setFileName("report.pdf").setMimeType("application/pdf").setSize(10_000)
                .setItemId("90").setShareMediaType(ShareMediaType.File).build())
        val transactionId = CreateUploadResponse.parseFrom(created.payload).transactionId
        transferItems.linkTransfer(transactionId, 90)
        link.send(4, "transfer_data.TransferData.Upload", UploadRequest.newBuilder().setTransactionId(transactionId)
            .setOffset(0).setPayload(ByteString.copyFrom(ByteArray(4000))).build())
        val partial = (1..250).firstNotNullOf { Thread.sleep(20); File(context.cacheDir, "upload").listFiles()?.singleOrNull { it.length() == 4000L } }

        signaling.stop()
        generateSequence { Thread.sleep(20); uploadSessions.state }.take(250).first { it.isNotEmpty() }
        // The cancel waits for the short timeout, 180 s.
        val mainLooper = shadowOf(Looper.getMainLooper())
        assertEquals(180L, (mainLooper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()) / 1000)
        assertTrue(partial.exists())
        mainLooper.runToNextTask()

        assertFalse(partial.exists())
        val status = feedItems.findItemById(90)!!.status
        assertEquals(ShareItem.ShareStatus.State.ERROR, status.state)
        assertEquals(ShareItem.ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED, status.error.type)
    }

    @Test
    fun aPhotoThePcUploadsLandsInTheReceiveDirectoryAndOneLargerThanTheFreeSpaceIsRefused() {
        fun create(seq: Int, name: String, size: Int) = link.call(seq, "transfer_signaling.TransferSignaling.CreateUpload",
            CreateUploadRequest.newBuilder().setFileName(name).setMimeType("image/jpeg").setSize(size.toLong()).setItemId("12")
                .setShareMediaType(ShareMediaType.File).setActionType(RequestType.Media).build())
        subscribe(1, "transfer_data.TransferData.registerEventOnUploadEnded")
        val content = ByteArray(6000) { (it % 199).toByte() }
        val transactionId = CreateUploadResponse.parseFrom(create(3, "beach.jpg", content.size).payload).transactionId
        for ((seq, offset) in listOf(4 to 0, 5 to 3000)) {
            link.send(seq, "transfer_data.TransferData.Upload", UploadRequest.newBuilder().setTransactionId(transactionId)
                .setOffset(offset.toLong()).setPayload(ByteString.copyFrom(content, offset, 3000)).build())
        }
        assertEquals(UploadEndedType._Completed, UploadEndedEvent.parseFrom(next(1).payload).result)
        val photos = receiveDirectory.getDirectoryForType(MediaType2.PHOTO)!!
        val received = (1..250).firstNotNullOf { Thread.sleep(20); photos.listFiles()?.singleOrNull() }
        assertArrayEquals(content, received.readBytes())

        spaceLeft = 1000
        val refused = create(6, "panorama.jpg", 5000)
        assertFalse(refused.ok)
        assertEquals("insufficient storage", refused.error)
    }

    @Test
    fun thePcCancelsAnUploadAndThePartialFileIsDropped() {
        subscribe(1, "transfer_data.TransferData.registerEventOnUploadEnded")
        val created = link.call(3, "transfer_signaling.TransferSignaling.CreateUpload",
            CreateUploadRequest.newBuilder().setFileName("clip.mp4").setMimeType("video/mp4").setSize(10_000).setItemId("13")
                .setShareMediaType(ShareMediaType.File).setActionType(RequestType.Media).build())
        val transactionId = CreateUploadResponse.parseFrom(created.payload).transactionId
        link.send(4, "transfer_data.TransferData.Upload", UploadRequest.newBuilder().setTransactionId(transactionId)
            .setOffset(0).setPayload(ByteString.copyFrom(ByteArray(4000))).build())
        val partial = (1..250).firstNotNullOf { Thread.sleep(20); File(context.cacheDir, "upload").listFiles()?.singleOrNull { it.length() == 4000L } }

        val cancel = CancelUploadRequest.newBuilder().setTransactionId(transactionId).build()
        assertTrue(link.call(5, "transfer_signaling.TransferSignaling.CancelUpload", cancel).ok)
        assertEquals(UploadEndedType._Canceled, UploadEndedEvent.parseFrom(next(1).payload).result)
        assertTrue(generateSequence { Thread.sleep(20); partial.exists() }.take(250).any { !it })
        // A second cancel of the same upload is refused.
        assertFalse(link.call(6, "transfer_signaling.TransferSignaling.CancelUpload", cancel).ok)
    }

    @Test
    fun aTextFromThePcGoesToTheShareFeedWithoutAnUpload() {
        val reply = link.call(3, "transfer_signaling.TransferSignaling.CreateUpload",
            CreateUploadRequest.newBuilder().setShareMediaType(ShareMediaType.Text).setPayloadText("hello").build())
        assertTrue(reply.ok)
        assertEquals("hello", sharedTexts.poll(10, TimeUnit.SECONDS))
    }

    /**
     * The PC's subscriptions are taken on the service's thread, after the link hands them over: a
     * request answered there behind them shows they are in place.
     */
    private fun subscribed() = assertTrue(delete(99).ok)

    private fun delete(seq: Int, vararg ids: String): Rpc.Response = link.call(seq, "transfer_signaling.TransferSignaling.DeleteFiles",
        DeleteFilesRequest.newBuilder().addAllFilesInfo(ids.map {
            ShortFileInfo.newBuilder().setItemId(it).setMediaType(MediaType.Image).build()
        }).build())

    /**
     * The PC's delete starts the approval screen (DeleteFileRequestActivity), which asks the system's
     * delete-request screen for the named photos: deleted when the user allows, kept when refused.
     */
    @Test
    fun thePcDeletesPhotosOnlyWhenThePhoneAllowsIt() {
        val mediaStore = MediaStoreStandIn.install()
        val photos = (5..7).map { mediaStore.addImage(it.toLong(), mediaItem(it, ByteArray(10))) }
        fun approvalScreen(): DeleteFileRequestActivity {
            val intent = (1..250).firstNotNullOf { Thread.sleep(20); shadowOf(context).nextStartedActivity }
            assertEquals(DeleteFileRequestActivity::class.java.name, intent.component!!.className)
            val screen = Robolectric.buildActivity(DeleteFileRequestActivity::class.java, intent).setup().get()
            (1..250).firstNotNullOf { Thread.sleep(20); shadowOf(screen).lastIntentSenderRequest }
            return screen
        }
        fun answer(screen: DeleteFileRequestActivity, allowed: Boolean) {
            mediaStore.answer(screen, allowed)
            assertTrue(generateSequence { Thread.sleep(20); screen.isFinishing }.take(250).any { it })
        }

        // An empty request is answered at once, with no screen.
        assertTrue(delete(3).ok)
        assertTrue(delete(4, "5", "6").ok)
        val allowed = approvalScreen()
        assertEquals(photos.take(2), mediaStore.requested())
        answer(allowed, true)
        assertFalse(File(context.filesDir, "media/5.bin").exists() || File(context.filesDir, "media/6.bin").exists())
        assertEquals(0, context.contentResolver.query(photos[0], null, null, null, null)!!.use { it.count })

        assertTrue(delete(5, "7").ok)
        val refused = approvalScreen()
        assertEquals(photos.drop(2), mediaStore.requested())
        answer(refused, false)
        assertTrue(File(context.filesDir, "media/7.bin").exists())
    }

    /** While the app is in the background (and no companion device is associated), the approval screen waits behind a notification. */
    @Test
    fun aDeleteWhileTheAppIsInTheBackgroundWaitsBehindANotification() {
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            pid = Process.myPid(); processName = context.packageName; importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        assertTrue(delete(3, "5").ok)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val notification = (1..250).firstNotNullOf { Thread.sleep(20); notifications.getNotification(106) }
        assertEquals(DeleteFileRequestActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(null, shadowOf(context).nextStartedActivity)
    }
}
