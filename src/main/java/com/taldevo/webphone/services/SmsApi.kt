/*
 * Exposes an SMS/MMS manager through the SmsService interface and allows data calls only once a
 * ready flag is set. addListener marks the service as started, prepares the attachment cache,
 * subscribes to permission changes and tries to start the manager, which happens only if the Sms
 * feature permission is granted. refresh undoes those steps. sendMessage stores up to four
 * callbacks and attaches smsListener to the manager, which forwards manager events to them. Each
 * new message arms an acknowledgement timer that sends a push fallback unless deleteMessage
 * cancels it first. Sending bridges the manager's result callback into a suspend call, while
 * attachment fetches go through DownloadController.
 */
package com.taldevo.webphone.services

import android.content.Context
import android.util.Pair
import carrier.CellularCarrierDetailsProvider
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.common.services.phonebook.PhoneBookContacts
import com.taldevo.common.services.sms.SmsManager as SmsMmsManager
import com.taldevo.proto.rpc.services.permissions.Feature
import com.taldevo.webphone.permissions.PermissionUtils
import com.taldevo.webphone.services.sms.logic.MmsSender
import com.taldevo.webphone.services.sms.logic.SmsPreferenceStore
import com.taldevo.webphone.services.transfer.download.DownloadController
import com.taldevo.webphone.services.transfer.download.MediaMetaData
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepository
import app.geometry2.Size2
import transform.ImageParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.log.Logger2
import app.media.MediaType2
import app.sms.push.PushMessageExtra
import sms.Conversation as Conversation2
import sms.DownloadCallback
import sms.MessageAction
import sms.MessageListCallback
import sms.MessagesCallback
import sms.NumbersToConversation
import sms.SendSmsMmsRequest
import sms.SendSmsResponse
import sms.SmsError
import sms.SmsModels
import sms.SmsModels.SendResult
import sms.SmsNotReadyException
import sms.SmsResult
import sms.SmsService
import sms.UpdateCallback
import timeout.TimeoutTimer
import app.transfer.IdGenerator
import app.transfer.TransferType

class SmsApi(
    private val context: Context,
    private val smsPreference: SmsPreferenceStore,
    private val smsManager: SmsMmsManager,
    private val permissionManager: PermissionManager,
    private val smsTimeoutAck: TimeoutTimer,
    private val smsPublish: MmsSender,
    private val cellularCarrierDetailsProvider: CellularCarrierDetailsProvider,
    private val permissionMissingCallback: () -> Unit,
    private val mmsAttachmentRepository: MmsAttachmentRepository,
    private val downloadSignalingHandler: DownloadController,
    private val idGenerator: IdGenerator
) : SmsService {
    companion object {
        const val TAG = "SmsApi"
        const val ACK_TIMEOUT_MS = 15_000
    }

    /**
     * Set by sendMessage and cleared by stop; while one is null, the matching manager event is
     * dropped silently.
     */
    private var listener: UpdateCallback? = null
    private var statusListener: DownloadCallback? = null
    private var deleteListener: MessagesCallback? = null
    private var changeListener: MessageListCallback? = null

    /**
     * ready becomes true only after smsManager.start() succeeds inside ensureStarted; started is
     * true from addListener until refresh and is what lets ensureStarted start the manager.
     */
    private var ready = false
    private var started = false

    /**
     * Reuses the transaction id the controller already holds for this request and type, so a
     * repeated fetch maps to the same download; -1 from the lookup means none exists and a fresh
     * id is drawn.
     */
    private fun requestId(requestId: String, type: MediaType2): Int {
        val id = downloadSignalingHandler.findTransactionId(requestId, type, buildKey(requestId, type))
        return if (id == -1) {
            idGenerator.nextId()
        } else {
            id
        }
    }

    /**
     * For requestId "42" the key is "Sms42" followed by the string form of type; requestId and
     * createDownload must build it the same way to find the same transfer.
     */
    private fun buildKey(
        requestId: String,
        type: MediaType2
    ) = "Sms" + requestId + type

    private fun notifyChanged(list: List<Conversation2>, action: MessageAction) {
        changeListener?.onMessagesChanged(list, action)
    }

    private fun notifyDeleted(list: List<Conversation2>) {
        deleteListener?.onMessagesLoaded(list)
    }

    /**
     * Single adapter registered with the manager; each event is forwarded to whichever callback
     * sendMessage stored.
     */
    private val smsListener = object : SmsMmsManager.SmsCallback {
        override fun onConversationsUpdated(deleteConversations: MutableList<Conversation2>) {
            notifyDeleted(deleteConversations)
        }

        override fun onDelivered(requestId: String?, isOk: Boolean) {
            notifyStatus(requestId, isOk)
        }

        override fun onConversationChanged(changedConversations: MutableList<Conversation2>, changeType: MessageAction) {
            notifyChanged(changedConversations, changeType)
        }

        override fun onNewMessage(newMessage: SmsModels.SmsMessage2) {
            handleOnNewSmsEvent(newMessage)
        }
    }

    /**
     * The timer is armed before the listener is told, so the id handed to onMessageUpdated is
     * already live and can be cancelled through deleteMessage.
     */
    private fun handleOnNewSmsEvent(message: SmsModels.SmsMessage2) {
        Logger2.logDebug(TAG, "handleOnNewSmsEvent()")
        val ackTimeout = smsTimeoutAck.nextId()
        // If nothing cancels this id in time, the message is pushed on the IO dispatcher with the
        // sender's contact photo attached.
        smsTimeoutAck.schedule(ackTimeout) {
            Logger2.logDebug(TAG, "onNewSmsEvent push fallback: $ackTimeout")
            // Uses the sender's number as the push title when no sender name is set.
            val title = message.senderName.ifEmpty { message.senderNumber }
            GlobalScope.launch(Dispatchers.IO) {
                smsPublish.sendMms(
                    title,
                    message.text,
                    PushMessageExtra(message).toJsonString(),
                    PhoneBookContacts.getContactPhotoBytes(context, message.senderNumber, true)
                )
            }
        }
        // With no listener registered, nothing can cancel the timer, so the push fallback still
        // fires.
        listener?.onMessageUpdated(message, ackTimeout)
    }

    private fun notifyStatus(requestId: String?, isOk: Boolean) {
        statusListener?.onDownloadResult(requestId, isOk)
    }

    private val permissionCallback = PermissionManager.PermissionListener { featureTag: String, _, done: PermissionManager.Callback ->
        onPermissionChanged(featureTag, done)
    }

    /**
     * Only the "Sms" tag triggers a start attempt; every other tag is acknowledged at once. The
     * permission manager's callback is called on every path.
     */
    private fun onPermissionChanged(tag: String, listener: PermissionManager.Callback) {
        if (tag != "Sms") {
            listener.call()
            return
        }
        Logger2.logDebug(TAG, "changed permission")
        ensureStarted { listener.call() }
    }

    /**
     * Besides returning false, asks the permission manager to re-evaluate "Sms", so a later
     * permission event can reach ensureStarted; callers then throw SmsNotReadyException.
     */
    private fun isReady(): Boolean {
        if (!ready) {
            Logger2.logWarn(TAG, "called while not ready")
            permissionManager.refreshFeature("Sms")
            return false
        }

        return true
    }

    private fun buildMmsDownloadRequest(): MediaMetaData {
        return MediaMetaData(
            MediaMetaData.MediaKind.MmsAttachment,
            ImageParams(
                Size2(-1, -1),
                -1,
                true,
                false
            )
        )
    }

    /**
     * Drops cached entries for every attachment part of the returned messages so that stale data
     * is not served; partId is narrowed with toInt for the repository key.
     */
    private fun downloadMmsAttachments(messageList: List<SmsModels.SmsMessage2>) {
        for (i in messageList) {
            if (i.mmsAttachments.isNotEmpty()) {
                for (attachment in i.mmsAttachments) {
                    mmsAttachmentRepository.evictAttachment(attachment.partId.toInt())
                }
            }
        }
    }

    /**
     * done runs exactly once on each branch, and at once when the manager is already running.
     */
    private fun ensureStarted(
        done: () -> Unit
    ) {
        if (!ready) {
            PermissionUtils.checkFeaturePermission(permissionManager, Feature.Sms) { granted ->
                if (!granted) {
                    Logger2.logWarn(TAG, "sms mandatory permissions are not granted, not starting.")
                    done()
                } else {
                    // Checked inside the permission result, so a refresh that cleared started
                    // before this result arrived keeps the manager from starting.
                    if (!started) {
                        Logger2.logWarn(TAG, "we are stopped already")
                        done()
                        return@checkFeaturePermission
                    }

                    smsManager.start()
                    ready = true
                    done()
                }
            }
        } else {
            done()
        }
    }

    /**
     * The manager's pairs are swapped: the pair's second element becomes the first constructor
     * argument of NumbersToConversation.
     */
    override fun getConversations(): List<NumbersToConversation> {
        if (!isReady()) {
            throw SmsNotReadyException()
        }

        return smsManager.getClearNumbersToConversationIds()!!.map {
            NumbersToConversation(it.second, it.first)
        }
    }

    /**
     * started is cleared first so that a pending permission result cannot restart the manager. The
     * manager is stopped only if ensureStarted had started it.
     */
    override fun refresh() {
        started = false
        mmsAttachmentRepository.clearCache()
        permissionManager.removeListener(permissionCallback)
        if (!ready) {
            return
        }
        smsManager.stop()
        ready = false
    }

    override fun getDefaultAddress(): String {
        return cellularCarrierDetailsProvider.getNetworkOperatorId()
    }

    /**
     * Attachment caches are evicted for the returned messages before the error check, so eviction
     * happens even when the call then throws.
     */
    override fun getMessages(requestId: String?, offset: Int, requestBufferSize: Int): SmsResult<SmsModels.SmsMessage2> {
        if (!isReady()) {
            throw SmsNotReadyException()
        }

        val conversation = smsManager.getConversation(
            requestId,
            offset,
            requestBufferSize
        )

        val result = SmsResult(
            conversation.first,
            conversation.second
        )

        downloadMmsAttachments(result.data)

        if (result.error != SendResult.OK) {
            throw SmsError(
                result.toString()
            )
        }

        return result
    }

    /**
     * messageId is the ack-timer id that was passed to onMessageUpdated; cancelling it stops the
     * push fallback for that message.
     */
    override fun deleteMessage(messageId: Long) {
        smsTimeoutAck.cancel(messageId)
    }

    override fun getPendingRequests(requestId: Int, requestBufferSize: Int): SmsResult<SmsModels.SmsRequest> {
        if (!isReady()) {
            throw SmsNotReadyException()
        }

        val listing = smsManager.getConversationListing(requestId, requestBufferSize)

        val result = SmsResult(
            listing.first,
            listing.second
        )

        if (result.error != SendResult.OK) {
            throw SmsError(
                result.error.toString()
            )
        }

        return result
    }

    override fun getDefaultSmsPackage(): String {
        return cellularCarrierDetailsProvider.getSimOperatorId()
    }

    /**
     * Content items that lack a mime type or data are logged and skipped, and the rest are sent as
     * (mimeType, bytes) pairs. A message can therefore go out with fewer attachments than were
     * requested.
     */
    override suspend fun sendSmsMms(request: SendSmsMmsRequest): SendSmsResponse {
        if (!isReady()) {
            throw SmsNotReadyException()
        }

        val mmsAttachments = ArrayList<Pair<String, ByteArray>>()
        for (item in request.mmsContent) {
            val mimeType = item.mimeType
            val data = item.data
            val attachment = if (data != null && mimeType != null) {
                Pair(mimeType, data)
            } else {
                Logger2.logDebug("SmsImpl", "send, item invalid: $item")
                null
            }
            if (attachment != null) {
                mmsAttachments.add(attachment)
            }
        }

        // Suspends until the manager reports a result; the callback has to fire exactly once,
        // because resuming a continuation a second time throws IllegalStateException.
        return suspendCoroutine { continuation ->
            smsManager.sendSmsMmsThroughApp2(
                request.sendTo,
                request.body,
                request.mms,
                request.deliveryReport,
                mmsAttachments,
                object : SmsModels.SendResultCallback {
                    override fun onSendResult(handle: String, error: SendResult) {
                        // A denied read-phone-state permission fails the call like any other error
                        // and also notifies permissionMissingCallback, after the continuation has
                        // been resumed.
                        if (error == SendResult.SendReadPhoneStatePermissionDenied) {
                            continuation.resumeWithException(SmsError(error.toString()))
                            permissionMissingCallback.invoke()
                        } else if (error != SendResult.OK) {
                            continuation.resumeWithException(SmsError(error.toString()))
                        } else {
                            continuation.resume(SendSmsResponse(handle))
                        }
                    }
                }
            )
        }
    }

    /**
     * Only detaches the callbacks; the manager keeps running and ready stays set until refresh.
     */
    override fun stop() {
        listener = null
        statusListener = null
        deleteListener = null
        changeListener = null
        smsManager.setSmsCallback(null)
    }

    /**
     * A call with all four callbacks null is ignored and keeps the earlier registration; otherwise
     * all four slots are replaced, so any null argument clears its slot.
     */
    override fun sendMessage(
        callback: UpdateCallback?,
        ackCallback: DownloadCallback?,
        deleteCallback: MessagesCallback?,
        changeCallback: MessageListCallback?
    ) {
        if (callback == null && ackCallback == null && deleteCallback == null && changeCallback == null) {
            Logger2.logDebug(TAG, "registerSmsCallback there is nothing to register")
            return
        }

        listener = callback
        statusListener = ackCallback
        deleteListener = deleteCallback
        changeListener = changeCallback
        smsManager.setSmsCallback(smsListener)
    }

    /**
     * The value is read from smsPreference.isMuted and written back to it unchanged in both
     * directions.
     */
    override fun isSmsEnabled(): Boolean {
        return smsPreference.isMuted
    }

    override fun setSmsEnabled(enabled: Boolean) {
        smsPreference.isMuted = enabled
    }

    /**
     * Starts an MMS attachment download keyed by itemId. On success the caller receives the mime
     * type, the size and the transfer id; a null error reaches failedCallback as "unknown reason".
     * Returns whether the controller created the download.
     */
    override fun sendTextMessage(
        itemId: String,
        resultCallback: SmsService.RequestResultCallback,
        failedCallback: SmsService.ConversationIdCallback
    ): Boolean {
        val mediaType = MediaType2.MMS_ATTACHMENT
        val id = requestId(itemId, mediaType)
        val created = downloadSignalingHandler.createDownload(
            id,
            itemId,
            buildKey(itemId, mediaType),
            mediaType,
            TransferType.MmsAttachment,
            buildMmsDownloadRequest(),
            { mimeType, _, size -> resultCallback.onRequestResult(SmsService.RequestResult(mimeType, size, id)) },
            { error -> failedCallback.onConversationId(error ?: "unknown reason") }
        )
        Logger2.logDebug("MediaFetchApi", "requestImage created: $created")
        return created
    }

    /**
     * started must be set before ensureStarted, which otherwise refuses to start the manager; the
     * high-priority permission listener lets a later grant start it.
     */
    override fun addListener(done: () -> Unit) {
        started = true
        mmsAttachmentRepository.initCache()
        permissionManager.addListener(permissionCallback, PermissionManager.Priority2.High)
        ensureStarted(done)
    }
}
