/*
 * Connects the SmsService API to the protobuf RPC service Sms. Each RPC override runs its work
 * through the RpcCoroutineRunner under a method tag, calls smsApi, turns the result into proto
 * messages and passes them to done. Push events go the other way: addListener gives
 * smsApi.sendMessage four callback objects, which forward to private handlers that convert the
 * data and run whichever RpcCallback a client stored through the matching registerEvent method.
 * The four callback fields are the shared state: they start null, are set by registration and
 * cleared by stop, and an event that arrives while its field is null is logged and dropped.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import app.log.PrivateInfoRedactor
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Ack
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.NoResponse
import com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse
import com.taldevo.proto.rpc.services.sms.Conversation
import com.taldevo.proto.rpc.services.sms.ConversationChangedEvent
import com.taldevo.proto.rpc.services.sms.ConversationsRequest
import com.taldevo.proto.rpc.services.sms.ConversationsResponse
import com.taldevo.proto.rpc.services.sms.DeviceTimeResponse
import com.taldevo.proto.rpc.services.sms.Message
import com.taldevo.proto.rpc.services.sms.MessageDeletedEvent
import com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent
import com.taldevo.proto.rpc.services.sms.MessagesRequest
import com.taldevo.proto.rpc.services.sms.MessagesResponse
import com.taldevo.proto.rpc.services.sms.NewMessageEvent
import com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse
import com.taldevo.proto.rpc.services.sms.SendRequest
import com.taldevo.proto.rpc.services.sms.SendResponse
import com.taldevo.proto.rpc.services.sms.Sms
import com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse
import com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest
import com.taldevo.utils.StringUtils
import com.taldevo.webphone.services.session.SessionController
import com.taldevo.webphone.services.sms.LegacySmsProtoMapper
import sms.Conversation as Conversation2
import sms.DownloadCallback
import sms.MessageAction
import sms.MessageListCallback
import sms.MessagesCallback
import sms.MmsContent
import sms.SendSmsMmsRequest
import sms.SmsModels
import sms.SmsService
import sms.UpdateCallback

/**
 * Implements both the generated Sms service and SessionController, so one instance answers RPC
 * calls and also takes part in the session lifecycle through addListener and stop.
 */
class SmsImpl(
    private val smsApi: SmsService,
    private val safeLauncher: RpcCoroutineRunner,
) : Sms(), SessionController {

    /**
     * Pairs TAG with a method name for safeLauncher.launch. Some callers pass a name other than
     * their own: onConversationChanged uses "onSmsStatusChanged" and addListener uses "start".
     */
    private fun methodTag(methodName: String) = RpcCoroutineRunner.MethodTag(TAG, methodName)

    companion object {
        const val TAG = "SmsImpl"
    }

    /**
     * Each event callback is written only inside a launched block, by its registerEvent method or
     * by stop, and is read by the matching on* handler.
     */
    private var newMessageCallback: RpcCallback<NewMessageEvent>? = null
    private var messageDeliveredCallback: RpcCallback<MessageDeliveredEvent>? = null
    private var messageDeletedCallback: RpcCallback<MessageDeletedEvent>? = null
    private var conversationChangedCallback: RpcCallback<ConversationChangedEvent>? = null

    /**
     * Copies an SmsModels.SmsMessage2 into a proto Message field by field. Status and type go
     * through LegacySmsProtoMapper, and the three list fields are appended with addAll in source
     * order. The event handlers and getMessages all build their Message values here.
     */
    private fun SmsModels.SmsMessage2.toMessage(): Message {
        return Message.newBuilder()
            .setSenderName(this.senderName)
            .setSenderNumber(this.senderNumber)
            .setReceiverName(this.receiverName)
            .setReceiverNumber(this.receiverNumber)
            .setText(this.text)
            .setDateTime(this.dateTime)
            .setHandle(this.handle)
            .setHandleInternal(this.handleInternal)
            .setConversationId(this.conversationId)
            .setIncoming(this.incoming)
            .setStatus(LegacySmsProtoMapper.toMessageStatus(this.status))
            .setType(LegacySmsProtoMapper.toMessageType(this.type))
            .addAllMmsTypeItems(this.mmsTypeItems)
            .addAllMmsDataItems(this.mmsDataItems)
            .addAllConversationNumbers(this.conversationNumbers)
            .setGroupMms(this.groupMms)
            .build()
    }

    /**
     * Only launches and returns. The null check and the send run later on safeLauncher, so they
     * see the callback as it is when the block runs, not as it was when the event arrived.
     */
    private fun onConversationChanged(conversations: List<Conversation2>, changeType: MessageAction) {
        safeLauncher.launch(methodTag("onSmsStatusChanged")) {
            Logger2.logDebug(TAG, "onSmsStatusChanged")
            if (conversationChangedCallback == null) {
                Logger2.logWarn(TAG, "onSmsStatusChanged got event without event registered.")
                return@launch
            }
            // Builds one Pair per input conversation, in input order. For example, two
            // conversations with 3 and 0 messages give two pairs holding 3 and 0 Messages. An
            // empty input still sends an event, but with no pairs.
            val list = conversations.map {
                val conversationId = it.conversationId
                // Message contents reach the log only through PrivateInfoRedactor.redact, called
                // here with true as its second argument.
                val conversationMessages = PrivateInfoRedactor.redact(it.smsMessages.toString(), true)
                Logger2.logDebug(
                    TAG,
                    "onSmsStatusChanged, " +
                        "changeType: $changeType " +
                        "conversationId: $conversationId " +
                        "conversationMessages:$conversationMessages"
                )
                ConversationChangedEvent.Pair.newBuilder()
                    .setConversationId(it.conversationId)
                    .addAllMessages(it.smsMessages.map { it.toMessage() })
                    .build()
            }
            // The ?. reads the field again. If stop cleared it after the check above, nothing is
            // sent.
            conversationChangedCallback?.run(
                ConversationChangedEvent.newBuilder()
                    .addAllList(list)
                    .setChangeType(LegacySmsProtoMapper.toConversationChange(changeType))
                    .build()
            )
        }
    }

    /**
     * Forwards one message from the UpdateCallback together with its eventId. eventAck is the
     * method that passes a client's Ack eventId to smsApi.deleteMessage.
     */
    private fun onNewSmsReceived(smsMessage: SmsModels.SmsMessage2, eventId: Long) {
        safeLauncher.launch(methodTag("onNewSmsReceived")) {
            Logger2.logDebug(TAG, "onNewSmsReceived")
            if (newMessageCallback == null) {
                Logger2.logWarn(TAG, "onNewSmsReceived got event without event registered.")
                return@launch
            }
            // Converts before logging, so the logged conversationId is the one the client will
            // receive.
            val message = smsMessage.toMessage()
            val conversationId = message.conversationId
            Logger2.logDebug(
                TAG,
                "onNewSmsReceived, conversationId: $conversationId eventId:$eventId"
            )
            newMessageCallback?.run(
                NewMessageEvent.newBuilder()
                    .setMessage(message)
                    .setEventId(eventId)
                    .build()
            )
        }
    }

    /**
     * Reached through the MessagesCallback given in addListener. Sends a single
     * MessageDeletedEvent that bundles every conversation with all of its messages, rather than
     * one event per message.
     */
    private fun onSmsDeleted(conversations: List<Conversation2>) {
        safeLauncher.launch(methodTag("onSmsDeleted")) {
            Logger2.logDebug(TAG, "onSmsDeleted")
            if (messageDeletedCallback == null) {
                Logger2.logWarn(TAG, "onSmsDeleted got event without event registered.")
                return@launch
            }
            val event = MessageDeletedEvent.newBuilder()
                .addAllList(
                    conversations.map {
                        val conversationId = it.conversationId
                        val conversationMessages = PrivateInfoRedactor.redact(it.smsMessages.toString(), true)
                        Logger2.logDebug(
                            TAG,
                            "onSmsDeleted, " +
                                "conversationId: $conversationId " +
                                "conversationMessages:$conversationMessages"
                        )
                        MessageDeletedEvent.Pair.newBuilder()
                            .setConversationId(it.conversationId)
                            .addAllMessages(it.smsMessages.map { it.toMessage() })
                            .build()
                    }
                ).build()
            messageDeletedCallback?.run(event)
        }
    }

    /**
     * The handle may be null, in which case it is left unset on the event.
     */
    private fun onSmsDelivered(handle: String?, failure: Boolean) {
        safeLauncher.launch(methodTag("onSmsDelivered")) {
            Logger2.logDebug(TAG, "onSmsDelivered")
            if (messageDeliveredCallback == null) {
                Logger2.logWarn(TAG, "onSmsDelivered, got event without event registered.")
                return@launch
            }
            Logger2.logDebug(TAG, "onSmsDelivered, handle:$handle, failure:$failure")
            // handle?.let calls setHandle only for a non-null handle, because protobuf builders
            // throw on a null string. The failure flag is always set.
            messageDeliveredCallback?.run(
                MessageDeliveredEvent.newBuilder()
                    .apply { handle?.let { setHandle(it) } }
                    .setFailure(failure)
                    .build()
            )
        }
    }

    /**
     * Both steps run in order inside one launched block: the four API callbacks are registered
     * through smsApi.sendMessage, and then callback::onStopped goes to smsApi.addListener. The
     * callback objects refer to this@SmsImpl, so events reach this instance's handlers, and each
     * handler then launches its own block.
     */
    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(methodTag("start")) {
            // The arguments are positional. UpdateCallback goes to onNewSmsReceived,
            // DownloadCallback to onSmsDelivered, MessagesCallback to onSmsDeleted and
            // MessageListCallback to onConversationChanged.
            smsApi.sendMessage(
                object : UpdateCallback {
                    override fun onMessageUpdated(message: SmsModels.SmsMessage2, eventId: Long) {
                        this@SmsImpl.onNewSmsReceived(message, eventId)
                    }
                },
                object : DownloadCallback {
                    override fun onDownloadResult(handle: String?, failure: Boolean) {
                        this@SmsImpl.onSmsDelivered(handle, failure)
                    }
                },
                object : MessagesCallback {
                    override fun onMessagesLoaded(messages: List<Conversation2>) {
                        this@SmsImpl.onSmsDeleted(messages)
                    }
                },
                object : MessageListCallback {
                    override fun onMessagesChanged(
                        updatedConversations2: List<Conversation2>,
                        changeType: MessageAction,
                    ) {
                        this@SmsImpl.onConversationChanged(updatedConversations2, changeType)
                    }
                },
            )
            // A bound method reference, so the API calls onStopped on this particular listener.
            smsApi.addListener(callback::onStopped)
        }
    }

    override fun eventAck(controller: RpcController, request: Ack, done: RpcCallback<NoResponse>) {
        safeLauncher.launch(methodTag("eventAck"), controller) {
            // The eventId from the client's Ack goes to smsApi.deleteMessage, and the id is logged
            // afterward.
            smsApi.deleteMessage(request.eventId)
            Logger2.logDebug(TAG, "eventAck${request.eventId}")
        }
    }

    override fun getCellularCarrierId(
        controller: RpcController,
        empty: Empty?,
        done: RpcCallback<CellularCarrierIdResponse>
    ) {
        safeLauncher.launch(methodTag("getCellularCarrierId"), controller) {
            // network comes from smsApi.getDefaultAddress and sim from
            // smsApi.getDefaultSmsPackage, as written here.
            val network = smsApi.getDefaultAddress()
            val sim = smsApi.getDefaultSmsPackage()
            Logger2.logDebug(
                TAG,
                "getCellularCarrierId, network:$network sim:$sim"
            )
            done.run(
                CellularCarrierIdResponse.newBuilder()
                    .setNetwork(network)
                    .setSim(sim)
                    .build()
            )
        }
    }

    override fun getConversations(
        controller: RpcController,
        request: ConversationsRequest,
        done: RpcCallback<ConversationsResponse>
    ) {
        safeLauncher.launch(methodTag("getConversations"), controller) {
            // request.index and request.maxCount are passed to the API unchanged. .data takes the
            // item list out of the returned value.
            val pendingRequests = smsApi.getPendingRequests(request.index, request.maxCount).data
            // Each item becomes one Conversation by fixed field copies (subject to id, address to
            // btUci, body to displayName, and so on). The output keeps the input order and length,
            // so an empty page gives an empty response.
            val res = pendingRequests.map { smsRequest ->
                Conversation.newBuilder()
                    .setId(smsRequest.subject)
                    .setBtUci(smsRequest.address)
                    .setDisplayName(smsRequest.body)
                    .setLastActivity(smsRequest.serviceCenter)
                    .setReadStatus(smsRequest.sender)
                    .setSummary(smsRequest.recipient)
                    .setStatus(LegacySmsProtoMapper.toMessageStatus(smsRequest.status))
                    .addAllGroupNumbers(smsRequest.attachmentUris)
                    .addAllGroupNames(smsRequest.attachmentTypes)
                    .addAllMmsTypeItems(smsRequest.attachmentNames)
                    .build()
            }
            Logger2.logDebug(TAG, "getConversations, res count: ${res.size}")
            done.run(
                ConversationsResponse.newBuilder()
                    .addAllConversations(res)
                    .build()
            )
        }
    }

    override fun getDeviceTime(
        controller: RpcController,
        empty: Empty?,
        done: RpcCallback<DeviceTimeResponse>
    ) {
        safeLauncher.launch(methodTag("getDeviceTime"), controller) {
            // The time is the JVM wall clock in epoch milliseconds, read when the block runs, not
            // when the RPC arrived.
            val res = DeviceTimeResponse.newBuilder()
                .setTime(System.currentTimeMillis())
                .build()
            Logger2.logDebug(TAG, "getDeviceTime, time: ${res.time}")
            done.run(res)
        }
    }

    override fun getMessages(
        controller: RpcController,
        request: MessagesRequest,
        done: RpcCallback<MessagesResponse>
    ) {
        safeLauncher.launch(methodTag("getMessages"), controller) {
            // The conversation id and the paging values go straight to the API. Each returned item
            // is then converted with toMessage, keeping its order.
            val messages = smsApi.getMessages(
                request.conversationId,
                request.index,
                request.maxCount,
            ).data
            val res = MessagesResponse.newBuilder()
                .addAllMessages(
                    messages.map {
                        it.toMessage()
                    }
                ).build()
            Logger2.logDebug(TAG, "getMessages, res count: ${res.messagesList.count()}")
            done.run(res)
        }
    }

    override fun getNumbersToConversationMap(
        controller: RpcController,
        empty: Empty?,
        done: RpcCallback<NumbersToConversationMapResponse>
    ) {
        safeLauncher.launch(methodTag("getNumbersToConversationMap"), controller) {
            // Takes the full conversation list with no paging. Each entry becomes a Pair of its
            // conversation field and all of its numbers.
            val conversations = smsApi.getConversations()
            val res = NumbersToConversationMapResponse.newBuilder()
                .addAllList(
                    conversations.map {
                        NumbersToConversationMapResponse.Pair.newBuilder()
                            .setConversationId(it.conversation)
                            .addAllNumbers(it.numbers)
                            .build()
                    }
                ).build()
            Logger2.logDebug(TAG, "getNumbersToConversationMap, res count: ${res.listCount}")
            done.run(res)
        }
    }

    override fun isSmsNotificationMuted(
        controller: RpcController,
        empty: Empty?,
        done: RpcCallback<SmsNotificationIsMutedResponse>
    ) {
        safeLauncher.launch(methodTag("isSmsNotificationMuted"), controller) {
            // The raw API value is what gets logged, before it is inverted below.
            val isAllowed = smsApi.isSmsEnabled()
            Logger2.logDebug(TAG, "isSmsNotificationMuted: $isAllowed")
            // The API holds the mute state; the response carries its inverse.
            val res = SmsNotificationIsMutedResponse.newBuilder()
                .setIsAllowed(!isAllowed)
                .build()
            done.run(res)
        }
    }

    override fun registerEventOnConversationChanged(
        controller: RpcController?,
        empty: Empty?,
        done: RpcCallback<ConversationChangedEvent>?
    ) {
        safeLauncher.launch(methodTag("registerEventOnConversationChanged"), controller) {
            // Replaces any earlier registration, so the last caller wins. A null done behaves as
            // if nothing were registered. The stored callback is run once per later event, not
            // once for this call.
            conversationChangedCallback = done
        }
    }

    override fun registerEventOnMessageDeleted(
        controller: RpcController?,
        empty: Empty?,
        done: RpcCallback<MessageDeletedEvent>?
    ) {
        safeLauncher.launch(methodTag("registerEventOnMessageDeleted"), controller) {
            // Same replace-on-register rule as the other three events; onSmsDeleted reads this
            // field.
            messageDeletedCallback = done
        }
    }

    override fun registerEventOnMessageDelivered(
        controller: RpcController?,
        empty: Empty?,
        done: RpcCallback<MessageDeliveredEvent>?
    ) {
        safeLauncher.launch(methodTag("registerEventOnMessageDelivered"), controller) {
            // Same rule; onSmsDelivered reads this field.
            messageDeliveredCallback = done
        }
    }

    override fun registerEventOnNewMessage(
        controller: RpcController?,
        empty: Empty?,
        done: RpcCallback<NewMessageEvent>?
    ) {
        safeLauncher.launch(methodTag("registerEventOnNewMessage"), controller) {
            // Same rule; onNewSmsReceived reads this field.
            newMessageCallback = done
        }
    }

    override fun send(
        controller: RpcController,
        request: SendRequest,
        done: RpcCallback<SendResponse>
    ) {
        safeLauncher.launch(methodTag("send"), controller) {
            // The recipients are joined by StringUtils.join with a "," separator into the single
            // sendTo string. The !! throws inside the launched block if join returns null.
            val smsRequest = SendSmsMmsRequest(
                StringUtils.join(request.sendToList, ",", false)!!,
                request.body,
                request.mms,
                request.deliveryReport,
                request.attachmentsList.map {
                    // Each attachment becomes an MmsContent of its mime type and a ByteArray copy
                    // of its bytes, in attachment order.
                    MmsContent(it.mimeType, it.data?.toByteArray())
                }
            )
            // The recipients and the body are logged only in redacted form. The other values
            // logged are flags and the attachment count.
            Logger2.logDebug(
                TAG,
                "send request info" +
                    "sendTo: ${PrivateInfoRedactor.redact(smsRequest.sendTo, true)}, " +
                    "body: ${PrivateInfoRedactor.redact(smsRequest.body, true)}, " +
                    "mms: ${smsRequest.mms}, " +
                    "deliveryReport: ${smsRequest.deliveryReport}, " +
                    "send, content count: ${smsRequest.mmsContent.size}"
            )
            val sms = smsApi.sendSmsMms(smsRequest)
            Logger2.logDebug(TAG, "send, result handler: ${sms.handler}")
            // The API result's handler becomes the handle in the response.
            val res = SendResponse.newBuilder()
                .setHandle(sms.handler)
                .build()
            done.run(res)
        }
    }

    override fun setSmsNotificationMute(
        controller: RpcController,
        request: SmsNotificationMuteRequest,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launch(methodTag("setSmsNotificationMute"), controller) {
            // Stores the inverse of isAllowed, matching the inversion in isSmsNotificationMuted,
            // so a value reads back unchanged. For example, isAllowed=true stores false, and
            // isSmsNotificationMuted then returns !false, which is true.
            smsApi.setSmsEnabled(!request.isAllowed)
            Logger2.logDebug(TAG, "setSmsNotificationMute isAllowed:${request.isAllowed}")
            done.run(Empty.getDefaultInstance())
        }
    }

    /**
     * Clears all four callbacks first, so any handler block that runs later finds its field null
     * and drops the event. Then it calls refresh and stop on the API, in that order, inside the
     * same launched block.
     */
    override fun stop() {
        safeLauncher.launch(methodTag("stop")) {
            newMessageCallback = null
            messageDeliveredCallback = null
            messageDeletedCallback = null
            conversationChangedCallback = null

            smsApi.refresh()
            smsApi.stop()
        }
    }
}
