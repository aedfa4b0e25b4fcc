package com.taldevo.webphone.rpc_lite

/**
 * Base for one named service. Every outgoing call goes through the listener given here and is
 * tagged with serviceName.
 */
abstract class RpcService<Service>(
    private val onOutgoingMessageListener: RpcEventListener,
) {
    sealed class Message2 private constructor(
        val method: String,
    ) {
        class Request2(
            method: String,
            val message: ByteArray,
        ) : Message2(method)

        class Notification2(
            method: String,
        ) : Message2(method)
    }

    abstract val serviceName: String

    abstract fun process(message: Message2)

    abstract fun dispatch(
        type: Int,
        method: String,
        payload: ByteArray,
    )

    fun sendRequest(
        method: String,
        message: ByteArray,
    ) {
        // The service name is read on every send, not stored at construction.
        onOutgoingMessageListener.onRequest(
            serviceName,
            method,
            message,
        )
    }

    fun sendNotification(
        method: String,
        message: ByteArray,
    ) {
        onOutgoingMessageListener.onResponse(
            serviceName,
            method,
            message,
        )
    }

    fun sendResponse(
        messageId: Int,
        message: ByteArray,
    ) {
        // Responses carry only the messageId and no service name.
        onOutgoingMessageListener.onStatus(
            messageId,
            message,
        )
    }

    abstract fun start()

    abstract fun stop()
}
