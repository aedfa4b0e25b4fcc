/*
 * Bridges an SMS backend to a protobuf RPC service: each RPC call queries SmsService and converts
 * its models into protobuf responses, while backend events are pushed to clients through callbacks
 * they registered beforehand. addListener wires the backend's event handlers to the private notify
 * methods, which convert the data and run the callback for that event kind. The four callback
 * fields are the shared state: register methods set them, notify methods read them, and stop
 * clears them. Every entry point does its work inside a SafeLauncher block, launchRpc for RPC
 * overrides and launch otherwise.
 */
package com.taldevo.webphone.services

import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Ack
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.NoResponse
import com.taldevo.proto.rpc.services.sms2.Attachment
import com.taldevo.proto.rpc.services.sms2.AttachmentRequest
import com.taldevo.proto.rpc.services.sms2.AttachmentResponse
import com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse
import com.taldevo.proto.rpc.services.sms2.Conversation
import com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent
import com.taldevo.proto.rpc.services.sms2.ConversationsRequest
import com.taldevo.proto.rpc.services.sms2.ConversationsResponse
import com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse
import com.taldevo.proto.rpc.services.sms2.Message
import com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent
import com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent
import com.taldevo.proto.rpc.services.sms2.MessagesRequest
import com.taldevo.proto.rpc.services.sms2.MessagesResponse
import com.taldevo.proto.rpc.services.sms2.NewMessageEvent
import com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse
import com.taldevo.proto.rpc.services.sms2.SendRequest
import com.taldevo.proto.rpc.services.sms2.SendResponse
import com.taldevo.proto.rpc.services.sms2.Sms
import com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse
import com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest
import com.taldevo.utils.StringUtils
import com.taldevo.webphone.services.session.SessionController
import com.taldevo.webphone.services.sms.SmsProtoMapper
import app.log.Logger2
import app.log.PrivateInfoRedactor
import sms.Conversation as Conversation2
import sms.MessageAction
import sms.MmsContent
import sms.SendSmsMmsRequest
import sms.SmsModels
import sms.SmsService

/**
 * Serves the Sms RPC methods and also implements SessionController, so addListener and stop follow
 * the session contract rather than the RPC one.
 */
class Sms2Impl(
    private val smsApi: SmsService,
    private val safeLauncher: SafeLauncher
) : Sms(), SessionController {
    companion object {
        /**
         * Used as the tag for log lines written under TAG and as the owner name in every
         * SafeLauncher.LaunchTag built by newLaunchInfo.
         */
        const val TAG = "SmsImpl"
    }

    /**
     * Client callback for new-message events; it is null until registerEventOnNewMessage runs and
     * again after stop, and while it is null notifyNewSms drops the event with a warning.
     */
    private var newMessageCallback: RpcCallback<NewMessageEvent>? = null
    /**
     * Same lifecycle for delivery reports, set by registerEventOnMessageDelivered and read by
     * notifySmsDelivered.
     */
    private var messageDeliveredCallback: RpcCallback<MessageDeliveredEvent>? = null
    /**
     * Same lifecycle for deletions, set by registerEventOnMessageDeleted and read by
     * notifySmsDeleted.
     */
    private var messageDeletedCallback: RpcCallback<MessageDeletedEvent>? = null
    /**
     * Same lifecycle for conversation changes, set by registerEventOnConversationChanged and read
     * by notifyConversationChanged; registering again replaces the earlier callback rather than
     * adding a second one.
     */
    private var conversationChangedCallback: RpcCallback<ConversationChangedEvent>? = null

    /**
     * Copies one backend message field by field into a protobuf Message, mapping status and type
     * through SmsProtoMapper and attachments through toProtoAttachments. Protobuf string setters
     * reject null, so each string copied here must be non-null. getMessages and the new, deleted
     * and changed notifications all use this, so a change here alters every one of them.
     */
    private fun toProtoMessage(smsMessage: SmsModels.SmsMessage2): Message =
        Message.newBuilder()
            .setSenderName(smsMessage.senderName)
            .setSenderNumber(smsMessage.senderNumber)
            .setReceiverName(smsMessage.receiverName)
            .setReceiverNumber(smsMessage.receiverNumber)
            .setText(smsMessage.text)
            .setDateTime(smsMessage.dateTime)
            .setHandle(smsMessage.handle)
            .setHandleInternal(smsMessage.handleInternal)
            .setConversationId(smsMessage.conversationId)
            .setIncoming(smsMessage.incoming)
            .setStatus(SmsProtoMapper.toMessageStatus(smsMessage.status))
            .setType(SmsProtoMapper.toMessageType(smsMessage.type))
            .addAllAttachments(toProtoAttachments(smsMessage))
            .addAllConversationNumbers(smsMessage.conversationNumbers)
            .setGroupMms(smsMessage.groupMms).build()

    /**
     * Builds one Attachment per MMS attachment, in the same order, carrying only the MIME type and
     * the partId as attachmentId; a message with no MMS attachments yields an empty list.
     */
    private fun toProtoAttachments(smsMessage: SmsModels.SmsMessage2): List<Attachment> {
        val mmsAttachments = smsMessage.mmsAttachments
        val attachments: MutableList<Attachment> = mutableListOf()
        for (attachment in mmsAttachments) {
            attachments.add(
                Attachment.newBuilder().setMimeType(attachment.mimeType)
                    .setAttachmentId(
                        attachment.partId
                    ).build()
            )
        }
        return attachments
    }

    private fun sendAttachmentResponse(
        mimeType: String,
        size: Long,
        transactionId: Int,
        callback: RpcCallback<AttachmentResponse>
    ) {
        Logger2.logDebug("MediaFetchImpl", "createDownload success id=$transactionId")
        val response = AttachmentResponse.newBuilder()
        response.transactionId = transactionId
        // An empty MIME type is left unset, so the field keeps its protobuf default; transactionId
        // and size are always written.
        if (mimeType.isNotEmpty()) {
            response.mimeType = mimeType
        }
        response.size = size
        Logger2.logDebug(TAG, "handleDownloadCreated: $response")
        // This is the only place the requestAttachment RPC's done callback is run, reached through
        // its success lambda.
        callback.run(response.build())
    }

    /**
     * Pushes a batch of conversation changes to the registered client; changeType is mapped once
     * and applies to the whole event.
     */
    private fun notifyConversationChanged(
        conversations: List<Conversation2>,
        changeType: MessageAction
    ) {
        safeLauncher.launch(newLaunchInfo("onSmsStatusChanged")) {
            Logger2.logDebug(TAG, "onSmsStatusChanged")
            // The check runs inside the launched block, so it sees the callback as it stands when
            // the block runs, not when the backend raised the event.
            if (conversationChangedCallback == null) {
                Logger2.logWarn(TAG, "onSmsStatusChanged got event without event registered.")
                return@launch
            }

            val list = mutableListOf<ConversationChangedEvent.Pair>()
            conversations.forEach {
                val convKey = it.conversationId
                // Message content passes through PrivateInfoRedactor before reaching the log; only
                // the log text is redacted, and the event below carries the full messages.
                val conversationMessages =
                    PrivateInfoRedactor.redact(it.smsMessages.toString(), true)
                Logger2.logDebug(
                    TAG,
                    "onSmsStatusChanged, changeType: $changeType " +
                        "conversationId: $convKey conversationMessages:$conversationMessages"
                )

                // Each conversation becomes one Pair holding its id and all its messages converted
                // by toProtoMessage; two conversations with three and one messages give an event
                // of two Pairs holding four messages in total.
                val pair = ConversationChangedEvent.Pair.newBuilder().setConversationId(
                    it.conversationId
                ).addAllMessages(
                    it.smsMessages.map { convMsg ->
                        toProtoMessage(convMsg)
                    }
                ).build()

                list.add(pair)
            }

            val event = ConversationChangedEvent.newBuilder()
                .addAllList(list)
                .setChangeType(SmsProtoMapper.toConversationChange(changeType))
                .build()
            // Kotlin cannot smart-cast a mutable property after the earlier null check, so the
            // call is written null-safe.
            conversationChangedCallback?.run(event)
        }
    }

    /**
     * Forwards one new backend message along with its eventId; Ack has a field of the same name,
     * whose value eventAck passes to smsApi.deleteMessage.
     */
    private fun notifyNewSms(smsMessage: SmsModels.SmsMessage2, eventId: Long) {
        safeLauncher.launch(newLaunchInfo("onNewSmsReceived")) {
            Logger2.logDebug(TAG, "onNewSmsReceived")
            if (newMessageCallback == null) {
                Logger2.logWarn(TAG, "onNewSmsReceived got event without event registered.")
                return@launch
            }
            val convertedMessage = toProtoMessage(smsMessage)
            Logger2.logDebug(
                TAG,
                "onNewSmsReceived, conversationId: " +
                    "${convertedMessage.conversationId} eventId:$eventId"
            )
            val event = NewMessageEvent.newBuilder().setMessage(convertedMessage).setEventId(
                eventId
            ).build()
            newMessageCallback?.run(event)
        }
    }

    /**
     * Same shape as notifyConversationChanged but with no change type: one Pair per conversation
     * listing its deleted messages, logged with redacted content.
     */
    private fun notifySmsDeleted(conversations: List<Conversation2>) {
        safeLauncher.launch(newLaunchInfo("onSmsDeleted")) {
            Logger2.logDebug(TAG, "onSmsDeleted")
            if (messageDeletedCallback == null) {
                Logger2.logWarn(TAG, "onSmsDeleted got event without event registered.")
                return@launch
            }

            val list = mutableListOf<MessageDeletedEvent.Pair>()
            conversations.forEach {
                val convKey = it.conversationId
                val conversationMessages =
                    PrivateInfoRedactor.redact(it.smsMessages.toString(), true)
                Logger2.logDebug(
                    TAG,
                    "onSmsDeleted, conversationId: $convKey conversationMessages:$conversationMessages"
                )

                val pair = MessageDeletedEvent.Pair.newBuilder().setConversationId(
                    it.conversationId
                ).addAllMessages(
                    it.smsMessages.map { convMsg ->
                        toProtoMessage(convMsg)
                    }
                ).build()

                list.add(pair)
            }

            val event = MessageDeletedEvent.newBuilder()
                .addAllList(list).build()

            messageDeletedCallback?.run(event)
        }
    }

    private fun notifySmsDelivered(handle: String?, failure: Boolean) {
        safeLauncher.launch(newLaunchInfo("onSmsDelivered")) {
            Logger2.logDebug(TAG, "onSmsDelivered")
            if (messageDeliveredCallback == null) {
                Logger2.logWarn(TAG, "onSmsDelivered, got event without event registered.")
                return@launch
            }

            Logger2.logDebug(TAG, "onSmsDelivered, handle:$handle, failure:$failure")
            // A null handle leaves the handle field unset instead of reaching the setter, which
            // would reject null; failure is always written as given.
            val event = MessageDeliveredEvent.newBuilder().apply { handle?.let { setHandle(it) } }.setFailure(
                failure
            ).build()
            messageDeliveredCallback?.run(event)
        }
    }

    /**
     * Tags each launch with this class's TAG plus the method name, so the send RPC runs under
     * LaunchTag(TAG, "send").
     */
    private fun newLaunchInfo(functionName: String): SafeLauncher.LaunchTag = SafeLauncher.LaunchTag(TAG, functionName)

    // Hooks the SMS API events up to the RPC event callbacks and forwards its stop signal to the session.
    override fun addListener(callback: SessionController.SessionStopListener) {
        // Both registrations happen in one launched block, backend event handlers first and the
        // stop listener second; each backend handler just calls a notify method, which does its
        // conversion in its own SafeLauncher block.
        safeLauncher.launch(newLaunchInfo("start")) {
            smsApi.sendMessage(
                onUpdateMessage = { message, eventId ->
                    notifyNewSms(message, eventId)
                },
                onMessageTransition = { handle, failure ->
                    notifySmsDelivered(handle, failure)
                },
                onDeleteMessage = { messages ->
                    notifySmsDeleted(messages)
                },
                onUpdateOperation = { changes, given ->
                    notifyConversationChanged(changes, given)
                }
            )
            smsApi.addListener(
                onStopped = {
                    callback.onStopped()
                }
            )
        }
    }

    override fun eventAck(
        controller: RpcController,
        request: Ack,
        done: RpcCallback<NoResponse>
    ) {
        // The eventId for new messages is the value notifyNewSms took from the backend's
        // onUpdateMessage handler.
        safeLauncher.launchRpc(newLaunchInfo("eventAck"), controller) {
            smsApi.deleteMessage(request.eventId)
            Logger2.logDebug(TAG, "eventAck" + request.eventId)
        }
    }

    override fun getCellularCarrierId(
        controller: RpcController,
        empty: Empty?,
        done: RpcCallback<CellularCarrierIdResponse>
    ) {
        // network comes from smsApi.getDefaultAddress and sim from smsApi.getDefaultSmsPackage,
        // both read fresh on each call with nothing cached.
        safeLauncher.launchRpc(newLaunchInfo("getCellularCarrierId"), controller) {
            val cellularCarrierIdNetwork = smsApi.getDefaultAddress()
            val cellularCarrierIdSim = smsApi.getDefaultSmsPackage()
            Logger2.logDebug(
                TAG,
                "getCellularCarrierId, network:$cellularCarrierIdNetwork sim:$cellularCarrierIdSim"
            )
            val response = CellularCarrierIdResponse.newBuilder()
                .setNetwork(cellularCarrierIdNetwork)
                .setSim(cellularCarrierIdSim)
                .build()
            done.run(response)
        }
    }

    override fun getConversations(
        controller: RpcController,
        request: ConversationsRequest,
        done: RpcCallback<ConversationsResponse>
    ) {
        // Paged read: request.index and request.maxCount go straight to smsApi.getPendingRequests,
        // and only its data list is used.
        safeLauncher.launchRpc(newLaunchInfo("getConversations"), controller) {
            val convArray =
                smsApi.getPendingRequests(
                    request.index,
                    request.maxCount
                ).data

            val conversations = mutableListOf<Conversation>()
            // Each backend item fills one Conversation by position in the chain below, so its
            // subject becomes id, address becomes btUci and body becomes displayName, while the
            // three attachment lists become groupNumbers, groupNames and mmsTypeItems.
            convArray.forEach {
                conversations.add(
                    Conversation.newBuilder()
                        .setId(it.subject)
                        .setBtUci(it.address)
                        .setDisplayName(it.body)
                        .setLastActivity(it.serviceCenter)
                        .setReadStatus(it.sender)
                        .setSummary(it.recipient)
                        .setStatus(SmsProtoMapper.toMessageStatus(it.status))
                        .addAllGroupNumbers(it.attachmentUris)
                        .addAllGroupNames(it.attachmentTypes)
                        .addAllMmsTypeItems(it.attachmentNames).build()
                )
            }

            Logger2.logDebug(TAG, "getConversations, res count: ${conversations.size}")
            done.run(
                ConversationsResponse.newBuilder()
                    .addAllConversations(conversations).build()
            )
        }
    }

    override fun getDeviceTime(
        controller: RpcController,
        empty: Empty?,
        done: RpcCallback<DeviceTimeResponse>
    ) {
        safeLauncher.launchRpc(newLaunchInfo("getDeviceTime"), controller) {
            // The time is the device wall clock in milliseconds since the Unix epoch, as
            // System.currentTimeMillis returns it.
            val response = DeviceTimeResponse.newBuilder().setTime(System.currentTimeMillis())
                .build()
            Logger2.logDebug(TAG, "getDeviceTime, time: ${response.time}")
            done.run(response)
        }
    }

    override fun getMessages(
        controller: RpcController,
        request: MessagesRequest,
        done: RpcCallback<MessagesResponse>
    ) {
        // Same paging as getConversations but scoped to one conversationId; each message goes
        // through toProtoMessage, so attachments come back only as ids and MIME types, and that
        // attachmentId is what requestAttachment takes.
        safeLauncher.launchRpc(newLaunchInfo("getMessages"), controller) {
            val messages =
                smsApi.getMessages(request.conversationId, request.index, request.maxCount).data

            val msgArray = mutableListOf<Message>()
            messages.forEach {
                msgArray.add(toProtoMessage(it))
            }

            Logger2.logDebug(TAG, "getMessages, res count: ${msgArray.size}")
            done.run(MessagesResponse.newBuilder().addAllMessages(msgArray).build())
        }
    }

    override fun getNumbersToConversationMap(
        controller: RpcController,
        empty: Empty?,
        done: RpcCallback<NumbersToConversationMapResponse>
    ) {
        safeLauncher.launchRpc(newLaunchInfo("getNumbersToConversationMap"), controller) {
            // One Pair per backend entry links a conversation id to its numbers; an empty backend
            // result gives an empty list, not an error.
            val numbers = smsApi.getConversations()
            val conversations = mutableListOf<NumbersToConversationMapResponse.Pair>()
            numbers.forEach {
                conversations.add(
                    NumbersToConversationMapResponse.Pair.newBuilder()
                        .setConversationId(it.conversation)
                        .addAllNumbers(it.numbers)
                        .build()
                )
            }

            Logger2.logDebug(TAG, "getNumbersToConversationMap, res count: ${conversations.size}")
            done.run(
                NumbersToConversationMapResponse.newBuilder().addAllList(conversations)
                    .build()
            )
        }
    }

    override fun isSmsNotificationMuted(
        controller: RpcController,
        empty: Empty?,
        done: RpcCallback<SmsNotificationIsMutedResponse>
    ) {
        safeLauncher.launchRpc(newLaunchInfo("isSmsNotificationMuted"), controller) {
            // The response inverts the backend flag: isSmsEnabled true gives isAllowed false, and
            // false gives true. setSmsNotificationMute applies the matching inversion, so setting
            // isAllowed true and reading it back returns true.
            val isSmsEnabled = smsApi.isSmsEnabled()
            Logger2.logDebug(TAG, "isSmsNotificationMuted: $isSmsEnabled")
            val response =
                SmsNotificationIsMutedResponse.newBuilder().setIsAllowed(!isSmsEnabled).build()
            done.run(response)
        }
    }

    override fun registerEventOnConversationChanged(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<ConversationChangedEvent>?
    ) {
        safeLauncher.launchRpc(newLaunchInfo("registerEventOnConversationChanged"), controller) {
            // The register methods only store the callback; a null callback clears that event
            // kind, and its notify method then drops events with a warning.
            conversationChangedCallback = callback
        }
    }

    override fun registerEventOnMessageDeleted(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<MessageDeletedEvent>?
    ) {
        safeLauncher.launchRpc(newLaunchInfo("registerEventOnMessageDeleted"), controller) {
            messageDeletedCallback = callback
        }
    }

    override fun registerEventOnMessageDelivered(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<MessageDeliveredEvent>?
    ) {
        safeLauncher.launchRpc(newLaunchInfo("registerEventOnMessageDelivered"), controller) {
            messageDeliveredCallback = callback
        }
    }

    override fun registerEventOnNewMessage(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<NewMessageEvent>?
    ) {
        safeLauncher.launchRpc(newLaunchInfo("registerEventOnNewMessage"), controller) {
            newMessageCallback = callback
        }
    }

    override fun requestAttachment(
        controller: RpcController?,
        request: AttachmentRequest,
        done: RpcCallback<AttachmentResponse>
    ) {
        safeLauncher.launchRpc(newLaunchInfo("requestAttachment"), controller) {
            // Local helpers bind the RPC's done and controller into the backend's success and
            // failure lambdas; success builds the reply through sendAttachmentResponse.
            fun onAttachmentCreated(
                callback: RpcCallback<AttachmentResponse>,
                result: SmsService.RequestResult
            ) {
                sendAttachmentResponse(
                    result.mimeType,
                    result.fileSize,
                    result.transactionId,
                    callback
                )
            }

            fun onAttachmentFailed(controller: RpcController?, error: String?) {
                // The backend's error text goes to controller.setFailed; with a null controller
                // the failure is not reported.
                controller?.setFailed(error)
            }
            Logger2.logDebug(TAG, "requestAttachment $request")
            // The attachmentId is the partId sent earlier in a Message's attachments; the returned
            // status is only logged, and the reply comes from the lambdas.
            val status = smsApi.sendTextMessage(request.attachmentId, {
                onAttachmentCreated(done, it)
            }, {
                    error ->
                onAttachmentFailed(controller, error)
            })
            Logger2.logDebug(TAG, "requestAttachment, created: $status")
        }
    }

    override fun send(controller: RpcController, request: SendRequest, done: RpcCallback<SendResponse>) {
        safeLauncher.launchRpc(newLaunchInfo("send"), controller) {
            // Each protobuf attachment becomes an MmsContent with its MIME type and a byte copy of
            // its data, in the original order.
            val attachments = mutableListOf<MmsContent>()
            request.attachmentsList.forEach {
                attachments.add(
                    MmsContent(
                        it.mimeType,
                        if (it.data != null) it.data.toByteArray() else null
                    )
                )
            }
            // Recipients are joined into one string by StringUtils.join with a comma separator,
            // and the !! throws NullPointerException if join returns null.
            val smsRequest = SendSmsMmsRequest(
                StringUtils.join(request.sendToList, ",", false)!!,
                request.body,
                request.mms,
                request.deliveryReport,
                attachments
            )

            // Recipients and body are redacted before logging; only the flags and the attachment
            // count appear in plain form.
            Logger2.logDebug(
                TAG,
                "send request info" +
                    "sendTo: ${PrivateInfoRedactor.redact(smsRequest.sendTo, true)}, " +
                    "body: ${PrivateInfoRedactor.redact(smsRequest.body, true)}, " +
                    "mms: ${smsRequest.mms}, " +
                    "deliveryReport: ${smsRequest.deliveryReport}, " +
                    "send, content count: ${smsRequest.mmsContent.size}"
            )

            val sendSmsResult =
                smsApi.sendSmsMms(smsRequest)
            Logger2.logDebug(TAG, "send, result handler: ${sendSmsResult.handler}")
            // The handle returned to the client is the handler field from the backend's send
            // result.
            val response = SendResponse.newBuilder()
                .setHandle(sendSmsResult.handler)
                .build()
            done.run(response)
        }
    }

    override fun setSmsNotificationMute(
        controller: RpcController,
        request: SmsNotificationMuteRequest,
        done: RpcCallback<Empty>
    ) {
        safeLauncher.launchRpc(newLaunchInfo("setSmsNotificationMute"), controller) {
            // Writes the inverse of isAllowed to the backend flag, matching the inversion in
            // isSmsNotificationMuted; an empty response confirms the change.
            smsApi.setSmsEnabled(!request.isAllowed)
            Logger2.logDebug(TAG, "setSmsNotificationMute isAllowed:${request.isAllowed}")
            done.run(Empty.getDefaultInstance())
        }
    }

    /**
     * Clears all four callbacks before smsApi.refresh and smsApi.stop, so notify blocks that run
     * afterwards find them null and drop their events; a client must register again to get events.
     */
    override fun stop() {
        safeLauncher.launch(newLaunchInfo("stop")) {
            newMessageCallback = null
            messageDeliveredCallback = null
            messageDeletedCallback = null
            conversationChangedCallback = null
            smsApi.refresh()
            smsApi.stop()
        }
    }
}
