package com.taldevo.webphone.services

import renriTro.validation.StorageValidator
import renriTro.validation.StorageChecker
import com.taldevo.webphone.services.transfer.upload.UploadFileStreamHandler
import app.transfer.TransferDirectories
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import com.android.internal.telephony.ISms
import java.lang.reflect.Proxy
import org.robolectric.util.ReflectionHelpers
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Telephony.Sms
import androidx.test.core.app.ApplicationProvider
import carrier.CellularCarrierDetailsProvider
import com.google.protobuf.ByteString
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.common.services.sms.MapUtilsHandleProvider
import com.taldevo.common.services.sms.SmsManager
import com.taldevo.proto.rpc.services.common.Ack
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse
import com.taldevo.proto.rpc.services.sms2.AttachmentRequest
import com.taldevo.proto.rpc.services.sms2.AttachmentResponse
import com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse
import com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent
import com.taldevo.proto.rpc.services.sms2.ConversationsRequest
import com.taldevo.proto.rpc.services.sms2.ConversationsResponse
import com.taldevo.proto.rpc.services.sms2.Message
import com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent
import com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent
import com.taldevo.proto.rpc.services.sms2.MessagesRequest
import com.taldevo.proto.rpc.services.sms2.MessagesResponse
import com.taldevo.proto.rpc.services.sms2.MmsItem
import com.taldevo.proto.rpc.services.sms2.NewMessageEvent
import com.taldevo.proto.rpc.services.sms2.SendRequest
import com.taldevo.proto.rpc.services.sms2.SendResponse
import com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse
import com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest
import com.taldevo.webphone.services.sms.logic.MmsSender
import com.taldevo.webphone.services.sms.logic.SmsPreferenceStore
import com.taldevo.webphone.renriTro.logic.TestConfig
import com.taldevo.webphone.services.transfer.download.DownloadStreamSignalingHandler
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepository
import com.taldevo.webphone.services.transfer.download.repo.FileDownloadStateRepository
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepositoryProvider
import com.taldevo.utils.BroadcastActions
import com.taldevo.webrtc.apprtc.PcRpcLink
import app.transfer.IdGenerator
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSmsManager
import timeout.TimeoutTimer
import com.taldevo.proto.rpc.services.sms.ConversationsRequest as LegacyConversationsRequest
import com.taldevo.proto.rpc.services.sms.ConversationsResponse as LegacyConversationsResponse
import com.taldevo.proto.rpc.services.sms.Message as LegacyMessage
import com.taldevo.proto.rpc.services.sms.MessagesRequest as LegacyMessagesRequest
import com.taldevo.proto.rpc.services.sms.MessagesResponse as LegacyMessagesResponse
import java.util.Base64
import java.io.File
import com.google.android.mms.pdu_alt.PduParser
import com.google.android.mms.pdu_alt.SendReq

/**
 * The PC reads and sends the phone's SMS through the RPC server, as RpcServicesProvider builds
 * the service (SmsApi over the SmsManager on the "SmsImpl" thread); the messages live in the
 * telephony provider stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val smsThread = HandlerThread("SmsImpl").apply { start() }
    private val permissions = HandlerThread("Permissions").apply { start() }
    private lateinit var telephony: FakeTelephonyProvider
    private lateinit var link: PcRpcLink

    /** Titles of the pushes sent through the backend while the PC did not ack a new message. */
    private val pushes = LinkedBlockingQueue<String>()

    private val smsPush = object : MmsSender {
        override suspend fun sendMms(address: String, body: String, transactionId: String, icon: ByteArray?): Boolean {
            pushes.add(address)
            return true
        }
    }

    @Before
    fun setUp() {
        val contacts = Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        contacts.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(1, "Alice", Phone.CONTENT_ITEM_TYPE, "+12025550101"))
        telephony = FakeTelephonyProvider.register()
        telephony.insert(Sms.CONTENT_URI, FakeTelephonyProvider.sms("+12025550101", "Lunch at one?", 1_000, Sms.MESSAGE_TYPE_INBOX, read = 1))
        telephony.insert(Sms.CONTENT_URI, FakeTelephonyProvider.sms("+12025550101", "Sure", 2_000, Sms.MESSAGE_TYPE_SENT, read = 1))
        telephony.insert(Sms.CONTENT_URI, FakeTelephonyProvider.sms("+12025550142", "Call me", 3_000, Sms.MESSAGE_TYPE_INBOX))
        link = PcRpcLink()
    }

    @After
    fun tearDown() {
        link.close()
        smsThread.quitSafely()
        permissions.quitSafely()
    }

    /** legacyMms: the PC offers sms v1, so MMS parts travel inline (RpcServicesProvider). */
    private fun smsApi(permissionMissing: () -> Unit = {}, legacyMms: Boolean = false) = SmsApi(
        context,
        SmsPreferenceStore(),
        SmsManager(context, MapUtilsHandleProvider(), Handler(smsThread.looper), legacyMms),
        PermissionManager(permissions.looper),
        TimeoutTimer(Handler(context.mainLooper), 15000),
        smsPush,
        CellularCarrierDetailsProvider(context),
        permissionMissing,
        MmsAttachmentRepositoryProvider(context).getRepository(),
        downloads,
        IdGenerator.INSTANCE
    )

    /**
     * The transfer pipeline's downloader, as DownloadTaskFactory builds it for MMS attachments, beside
     * the TransferDataImpl that carries its bytes (the session registers both).
     */
    private val downloads by lazy {
        DownloadStreamSignalingHandler(context, null, null, FileDownloadStateRepository(), null, null, MmsAttachmentRepository, TestConfig(context)).also {
            val uploads = UploadFileStreamHandler(context, StorageValidator(StorageChecker { _, _ -> true }), TransferDirectories.uploadDirectory(context))
            val transferData = TransferDataImpl(smsThread.looper, it, uploads)
            transferData.onQos(link.register(transferData))
        }
    }

    private fun <T : com.google.protobuf.Service> start(service: T): T {
        link.register(service)
        val started = CountDownLatch(1)
        (service as com.taldevo.webphone.services.session.SessionController).addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))
        return service
    }

    /** The phone's SMS service (ISms), which the platform SmsManager asks for the SIM to send with. */
    private fun radioService(refusal: SecurityException? = null) = ReflectionHelpers.setStaticField(TelephonyManager::class.java, "sISms",
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISms::class.java)) { _, method, _ ->
            when (method.name) {
                "getPreferredSmsSubscription" -> refusal?.let { throw it } ?: 1
                "isImsSmsSupportedForSubscriber" -> false
                else -> null
            }
        })

    /** What the phone's SMS service was last asked to send, once the service's thread asked it. */
    private fun <T> radioSent(last: ShadowSmsManager.() -> T?): T {
        val sms = shadowOf(android.telephony.SmsManager.getDefault())
        val deadline = System.currentTimeMillis() + 10_000
        while (sms.last() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return sms.last()!!
    }

    private fun sms2() = start(Sms2Impl(smsApi(), PcRpcLink.runner("SmsImpl", smsThread)))

    private var seq = 0
    private val smsPermission get() = BroadcastActions.getSmsBroadcastAction(context)

    private fun call(method: String, request: com.google.protobuf.Message): ByteString {
        val response = link.call(++seq, method, request)
        assertTrue(response.error, response.ok)
        return response.payload
    }

    @Test
    fun pcListsConversationsAndReadsOne() {
        sms2()
        val conversations = ConversationsResponse.parseFrom(
            call("sms2.Sms.getConversations", ConversationsRequest.newBuilder().setIndex(0).setMaxCount(10).build())
        ).conversationsList

        // newest conversation first; the summary is its last message
        assertEquals(listOf("+12025550142", "+12025550101"), conversations.map { it.btUci })
        assertEquals(listOf("Call me", "Sure"), conversations.map { it.summary })
        assertEquals(listOf(Message.Status.UNREAD, Message.Status.SENT), conversations.map { it.status })

        val messages = MessagesResponse.parseFrom(
            call("sms2.Sms.getMessages", MessagesRequest.newBuilder().setConversationId(conversations[1].id).setMaxCount(10).build())
        ).messagesList
        assertEquals(listOf("Sure", "Lunch at one?"), messages.map { it.text })
        assertEquals(listOf(false, true), messages.map { it.incoming })
        assertEquals(listOf(Message.Status.SENT, Message.Status.READ), messages.map { it.status })
        assertEquals("+12025550101", messages[1].senderNumber)
        assertEquals("Alice", messages[1].senderName)
        assertEquals(listOf("Alice"), conversations[1].groupNamesList)
        assertEquals("+12025550101", messages[0].receiverNumber)
        assertTrue(messages.all { it.type == Message.Type.SMS && it.conversationId == conversations[1].id })
    }

    /** A received group MMS: its text part and a photo part (the photo's bytes as the provider streams them). */
    private fun groupMms(): Uri {
        val mms = telephony.insert(Uri.parse("content://mms"), ContentValues().apply {
            put("address", "+12025550101,+12025550142"); put("msg_box", Sms.MESSAGE_TYPE_INBOX); put("date", 7); put("read", 1)
        })
        val part = ContentValues().apply { put("mid", mms.lastPathSegment) }
        telephony.insert(Uri.parse("content://mms/part"), ContentValues(part).apply { put("ct", "text/plain"); put("text", "Look") })
        val photo = telephony.insert(Uri.parse("content://mms/part"), ContentValues(part).apply { put("ct", "image/jpeg") })
        shadowOf(context.contentResolver).registerInputStreamSupplier(photo) { "JPEG".byteInputStream() }
        return photo
    }

    @Test
    fun groupMmsIsListedWithItsTextAndAttachments() {
        val photo = groupMms()
        sms2()

        val conversation = ConversationsResponse.parseFrom(
            call("sms2.Sms.getConversations", ConversationsRequest.newBuilder().setMaxCount(1).build())
        ).conversationsList.single()
        assertEquals("+12025550101,+12025550142", conversation.btUci)
        assertEquals(listOf("image/jpeg"), conversation.mmsTypeItemsList)

        val message = MessagesResponse.parseFrom(
            call("sms2.Sms.getMessages", MessagesRequest.newBuilder().setConversationId(conversation.id).setMaxCount(10).build())
        ).messagesList.single()
        assertEquals(Message.Type.MMS, message.type)
        assertEquals("Look", message.text)
        assertTrue(message.groupMms)
        assertEquals("Alice", message.senderName)
        // the PC fetches an attachment by its part id
        assertEquals(listOf("image/jpeg" to photo.lastPathSegment), message.attachmentsList.map { it.mimeType to it.attachmentId })
    }

    @Test
    fun mmsTextKeptInAPartFileKeepsItsLineBreaks() {
        val mms = telephony.insert(Uri.parse("content://mms"), ContentValues().apply {
            put("address", "+12025550142"); put("msg_box", Sms.MESSAGE_TYPE_INBOX); put("date", 7); put("read", 1)
        })
        // a longer text the provider keeps in a file rather than in the text column
        val text = telephony.insert(Uri.parse("content://mms/part"), ContentValues().apply {
            put("mid", mms.lastPathSegment); put("ct", "text/plain"); put("_data", "/data/parts/PART_7")
        })
        shadowOf(context.contentResolver).registerInputStreamSupplier(text) { "Meet at six\nat the station".byteInputStream() }
        sms2()

        val conversation = ConversationsResponse.parseFrom(
            call("sms2.Sms.getConversations", ConversationsRequest.newBuilder().setMaxCount(1).build())
        ).conversationsList.single()
        val message = MessagesResponse.parseFrom(
            call("sms2.Sms.getMessages", MessagesRequest.newBuilder().setConversationId(conversation.id).setMaxCount(10).build())
        ).messagesList.first { it.type == Message.Type.MMS }
        assertEquals("Meet at six\nat the station", message.text)
    }

    @Test
    fun legacyServiceListsConversationsAndTheirNumbers() {
        start(SmsImpl(smsApi(legacyMms = true), PcRpcLink.runner("SmsImpl", smsThread)))
        val conversations = LegacyConversationsResponse.parseFrom(
            call("sms.Sms.getConversations", LegacyConversationsRequest.newBuilder().setIndex(1).setMaxCount(10).build())
        ).conversationsList
        // paged: from the second conversation on
        assertEquals(listOf("Sure"), conversations.map { it.summary })

        val pairs = NumbersToConversationMapResponse.parseFrom(call("sms.Sms.getNumbersToConversationMap", Empty.getDefaultInstance())).listList
        assertEquals(listOf(listOf("+12025550142"), listOf("+12025550101")), pairs.map { it.numbersList })
        assertEquals(conversations.single().id, pairs[1].conversationId)
    }

    @Test
    fun pcSendsAnSmsThroughThePhoneAndHearsOfItsDelivery() {
        radioService()
        sms2()
        val delivered = ++seq
        link.send(delivered, "sms2.Sms.registerEventOnMessageDelivered", Empty.getDefaultInstance())
        call("sms2.Sms.getDeviceTime", Empty.getDefaultInstance())
        val seq = ++seq
        link.send(seq, "sms2.Sms.send", SendRequest.newBuilder().addSendTo("+1 (202) 555-0142").setBody("On my way").build())

        val sent = radioSent { lastSentMultipartTextMessageParams }
        assertEquals("+12025550142", sent.destinationAddress)
        assertEquals(listOf("On my way"), sent.parts)
        // the radio reports the SMS sent (the app's receivers take broadcasts that hold its permission)
        context.sendOrderedBroadcast(shadowOf(sent.sentIntents.last()).savedIntent, smsPermission, null, null, Activity.RESULT_OK, null, null)
        ShadowLooper.idleMainLooper()

        val response = link.response()
        assertEquals(seq, response.seq)
        assertTrue(response.error, response.ok)
        // the handle of the row the sender stored in the provider
        val handle = SendResponse.parseFrom(response.payload).handle
        assertTrue(handle.isNotEmpty())

        // the network's delivery report marks the stored row complete
        telephony.update(Uri.parse("content://sms/4"), ContentValues().apply { put(Sms.STATUS, Sms.STATUS_COMPLETE) }, "_id = 4", null)
        val report = MessageDeliveredEvent.parseFrom(next(delivered))
        assertEquals(handle, report.handle)
        assertFalse(report.failure)
    }

    @Test
    fun pcSendsAnMmsWithAPhoto() {
        radioService()
        sms2()
        val seq = ++seq
        link.send(seq, "sms2.Sms.send", SendRequest.newBuilder().addSendTo("+12025550142").setBody("Look").setMms(true)
            .addAttachments(MmsItem.newBuilder().setMimeType("image/jpeg").setData(ByteString.copyFromUtf8("JPEG"))).build())

        val stored = shadowOf(radioSent { lastSentMultimediaMessageParams }.sentIntent).savedIntent
        // what the system's MMS service is handed: a send request carrying the text and the photo
        val body = (PduParser(File(stored.getStringExtra("file_path")!!).readBytes(), true).parse() as SendReq).body
        val parts = (0 until body.partsNum).map { String(body.getPart(it).contentType) to String(body.getPart(it).data) }
        assertTrue(parts.containsAll(listOf("image/jpeg" to "JPEG", "text/plain" to "Look")))
        // the system's MMS service reports it sent, with the row it keeps (as for a sender that is not the SMS app)
        context.sendOrderedBroadcast(Intent(stored).putExtra("uri", stored.getStringExtra("content_uri")), smsPermission, null, null, Activity.RESULT_OK, null, null)
        ShadowLooper.idleMainLooper()

        val response = link.response()
        assertEquals(seq, response.seq)
        assertTrue(response.error, response.ok)
        assertTrue(SendResponse.parseFrom(response.payload).handle.isNotEmpty())
    }

    @Test
    fun sendRefusedForLackOfPhoneStateFailsAndRefreshesPermissions() {
        radioService(SecurityException("getPreferredSmsSubscription needs android.permission.READ_PHONE_STATE"))
        val refreshed = CountDownLatch(1)
        start(Sms2Impl(smsApi(permissionMissing = { refreshed.countDown() }), PcRpcLink.runner("SmsImpl", smsThread)))

        val response = link.call(++seq, "sms2.Sms.send", SendRequest.newBuilder().addSendTo("+12025550142").setBody("Hi").build())
        assertFalse(response.ok)
        assertEquals("SendReadPhoneStatePermissionDenied", response.error)
        assertTrue(refreshed.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun newSmsReachesThePcAndOnlyAnUnackedOneIsPushed() {
        sms2()
        link.send(++seq, "sms2.Sms.registerEventOnNewMessage", Empty.getDefaultInstance())
        call("sms2.Sms.getDeviceTime", Empty.getDefaultInstance())

        telephony.insert(Sms.CONTENT_URI, FakeTelephonyProvider.sms("+12025550199", "Are you there?", 4_000, Sms.MESSAGE_TYPE_INBOX))
        val first = NewMessageEvent.parseFrom(link.response().payload)
        assertEquals("Are you there?", first.message.text)
        assertEquals("+12025550199", first.message.senderNumber)
        link.send(++seq, "sms2.Sms.eventAck", Ack.newBuilder().setEventId(first.eventId).build())
        call("sms2.Sms.getDeviceTime", Empty.getDefaultInstance())

        telephony.insert(Sms.CONTENT_URI, FakeTelephonyProvider.sms("+12025550199", "Hello?", 5_000, Sms.MESSAGE_TYPE_INBOX))
        NewMessageEvent.parseFrom(link.response().payload)
        // 15 s without the PC's ack: the second one goes out as a push, the first does not
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals("+12025550199", pushes.poll(10, TimeUnit.SECONDS))
        assertNull(pushes.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun pcFetchesAnMmsAttachment() {
        val photo = groupMms()
        sms2()
        val response = AttachmentResponse.parseFrom(
            call("sms2.Sms.requestAttachment", AttachmentRequest.newBuilder().setAttachmentId(photo.lastPathSegment).build())
        )
        // its bytes then go out as the transfer's download chunks under this id
        assertTrue(response.transactionId != 0)
        assertEquals("image/jpeg", response.mimeType)
        assertEquals(4L, response.size)
    }

    @Test
    fun legacyServiceCarriesMmsPartsInline() {
        groupMms()
        start(SmsImpl(smsApi(legacyMms = true), PcRpcLink.runner("SmsImpl", smsThread)))
        val conversation = LegacyConversationsResponse.parseFrom(
            call("sms.Sms.getConversations", LegacyConversationsRequest.newBuilder().setMaxCount(1).build())
        ).conversationsList.single()
        val message = LegacyMessagesResponse.parseFrom(
            call("sms.Sms.getMessages", LegacyMessagesRequest.newBuilder().setConversationId(conversation.id).setMaxCount(1).build())
        ).messagesList.single()
        assertEquals(LegacyMessage.Type.MMS, message.type)
        assertEquals(listOf("image/jpeg"), message.mmsTypeItemsList)
        assertEquals(listOf(Base64.getEncoder().encodeToString("JPEG".toByteArray())), message.mmsDataItemsList)
    }

    @Test
    fun deletedAndReadMessagesChangeTheirConversationsOnThePc() {
        sms2()
        val ids = ConversationsResponse.parseFrom(
            call("sms2.Sms.getConversations", ConversationsRequest.newBuilder().setMaxCount(10).build())
        ).conversationsList.map { it.id }
        val deleted = ++seq
        link.send(deleted, "sms2.Sms.registerEventOnMessageDeleted", Empty.getDefaultInstance())
        val changed = ++seq
        link.send(changed, "sms2.Sms.registerEventOnConversationChanged", Empty.getDefaultInstance())
        call("sms2.Sms.getDeviceTime", Empty.getDefaultInstance())

        // "Call me" was its conversation's only message
        telephony.delete(Uri.parse("content://sms/3"), null, null)
        val gone = MessageDeletedEvent.parseFrom(next(deleted)).listList.single()
        assertEquals(ids[0], gone.conversationId)
        assertTrue(gone.messagesList.isEmpty())
        assertEquals(ConversationChangedEvent.ConversationChange.DELETE, ConversationChangedEvent.parseFrom(next(changed)).changeType)

        // a message of the other conversation marked unread on the phone
        telephony.update(Uri.parse("content://sms/1"), ContentValues().apply { put(Sms.READ, 0) }, "_id = 1", null)
        val read = ConversationChangedEvent.parseFrom(next(changed))
        assertEquals(ConversationChangedEvent.ConversationChange.READ, read.changeType)
        assertEquals(ids[1], read.listList.single().conversationId)
        assertEquals(listOf("Sure"), read.listList.single().messagesList.map { it.text })
    }

    /** The next event of the subscription made with this seq. */
    private fun next(subscription: Int): ByteString {
        var response = link.response()
        while (response.seq != subscription) response = link.response()
        return response.payload
    }

    @Test
    fun pcMutesSmsPushesAndReadsTheCarrier() {
        shadowOf(context.getSystemService(TelephonyManager::class.java)).apply {
            setNetworkOperator("310260")
            setSimOperator("310410")
        }
        sms2()
        call("sms2.Sms.setSmsNotificationMute", SmsNotificationMuteRequest.newBuilder().setIsAllowed(false).build())
        // the store the background senders read
        assertTrue(SmsPreferenceStore().isMuted)
        assertFalse(SmsNotificationIsMutedResponse.parseFrom(call("sms2.Sms.isSmsNotificationMuted", Empty.getDefaultInstance())).isAllowed)
        SmsPreferenceStore().isMuted = false

        val carrier = CellularCarrierIdResponse.parseFrom(call("sms2.Sms.getCellularCarrierId", Empty.getDefaultInstance()))
        assertEquals("310260", carrier.network)
        assertEquals("310410", carrier.sim)
    }

    @Test
    fun fetchedMmsMarksTheOneToOneConversationOfItsSender() {
        sms2()
        // a group thread that also has the sender; ThreadIdQuery picks the one-to-one thread
        telephony.insert(Sms.CONTENT_URI, FakeTelephonyProvider.sms("+12025550101,+12025550142", "All here", 6_000, Sms.MESSAGE_TYPE_INBOX))
        link.send(++seq, "sms2.Sms.registerEventOnConversationChanged", Empty.getDefaultInstance())
        call("sms2.Sms.getDeviceTime", Empty.getDefaultInstance())

        context.sendBroadcast(
            Intent(SmsManager.FETCH_MMS_ACTION).setPackage(context.packageName).putExtra(SmsManager.EXTRA_MMS_ADDRESS, "202-555-0142"),
            smsPermission
        )
        ShadowLooper.idleMainLooper()

        var event = ConversationChangedEvent.parseFrom(link.response().payload)
        // read/delete watching may report first; the NEW_MMS event follows
        while (event.changeType != ConversationChangedEvent.ConversationChange.NEW_MMS) {
            event = ConversationChangedEvent.parseFrom(link.response().payload)
        }
        val pair = event.listList.single()
        assertEquals(listOf("Call me"), pair.messagesList.map { it.text })
    }
}
