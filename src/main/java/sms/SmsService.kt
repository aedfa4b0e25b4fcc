/*
 * Declares the operations an SMS/MMS backend provides: listing conversations, paging messages or
 * pending requests, deleting, sending via a suspending call or callbacks, toggling an enabled flag
 * and registering a stop listener. Paged reads take offset and count and return an SmsResult
 * carrying items with a SendResult status.
 */
package sms

interface SmsService {
    // Contains the conversations and addresses for each conversation
    fun getConversations(): List<NumbersToConversation>
    fun refresh()

    fun getDefaultAddress(): String

    fun getMessages(
        conversationId: String?,
        offset: Int,
        count: Int
    ): SmsResult<SmsModels.SmsMessage2>

    fun deleteMessage(smsId: Long)
    fun getPendingRequests(
        offset: Int,
        count: Int
    ): SmsResult<SmsModels.SmsRequest>
    fun getDefaultSmsPackage(): String
    /**
     * Suspending, so callers must invoke it from a coroutine.
     */
    suspend fun sendSmsMms(request: SendSmsMmsRequest): SendSmsResponse
    fun stop()
    fun sendMessage(
        onUpdateMessage: UpdateCallback?,
        onMessageTransition: DownloadCallback?,
        onDeleteMessage: MessagesCallback?,
        onUpdateOperation: MessageListCallback?
    )

    fun isSmsEnabled(): Boolean
    fun setSmsEnabled(enabled: Boolean)
    fun sendTextMessage(
        to: String,
        resultCallback: RequestResultCallback,
        conversationIdCallback: ConversationIdCallback
    ): Boolean

    fun addListener(onStopped: () -> Unit)

    data class RequestResult(
        val mimeType: String,
        val fileSize: Long,
        val transactionId: Int
    )

    /**
     * Declared as fun interfaces, so callers can pass lambdas for either callback.
     */
    fun interface RequestResultCallback {
        fun onRequestResult(result: RequestResult)
    }

    fun interface ConversationIdCallback {
        fun onConversationId(conversationId: String)
    }
}
