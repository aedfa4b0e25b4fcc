/*
 * Bridges a byte-level message channel and locally registered RPC services. Incoming bytes are
 * parsed as RpcMessage and routed by service name: requests go to the service's dispatch, and
 * responses go to whichever service sent the matching request. Outbound traffic from services
 * arrives through the RpcEventListener callbacks, is wrapped in protobuf and handed to the
 * outgoing listener. reset must run first; until then the null-safe scope and listener make
 * launches and sends do nothing. shutdown detaches the listener, notifies services still waiting
 * for replies and stops every service.
 */
package com.taldevo.webphone.rpc_lite

import com.google.protobuf.ByteString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log.Logger2
import rpc_lite.RpcLiteOuterClass.Request2
import rpc_lite.RpcLiteOuterClass.Response2
import rpc_lite.RpcLiteOuterClass.RpcMessage

class RpcLiteServer(
    private val rpcLiteServiceRepository: RpcLiteServiceRepository
) : RpcEventListener {
    /**
     * Source of outbound request seqs; after reset the first tracked request gets seq 1, leaving 0
     * for untracked replies.
     */
    private var nextSeq: Int = 0
    private var rpcScope: CoroutineScope? = null

    private var outgoingMessageListener: RawDataListener? = null
    /**
     * Keys are the seqs issued by onRequest; values name who gets the answer. Entries leave on a
     * matching response, or in bulk on reset and shutdown.
     */
    private val pendingRequests: MutableMap<Int, ResponseTarget> = mutableMapOf()

    private fun handlePendingRequests() {
        Logger2.logDebug(TAG, "handlePendingRequests")
        // Each service still waiting gets a Notification2 carrying only the method, so it learns
        // no response will come.
        pendingRequests.values.forEach {
            val service = rpcLiteServiceRepository.getService(it.service)
            if (service != null) {
                rpcScope?.launch {
                    service.process(RpcService.Message2.Notification2(method = it.method))
                }
            } else {
                Logger2.logDebug(TAG, "handlePendingRequests: unknown service: ${it.service}")
            }
        }
        pendingRequests.clear()
    }

    private fun handleRequest(request: Request2): Boolean {
        Logger2.logDebug(TAG, "handleRequest")
        val service = rpcLiteServiceRepository.getService(request.service)
        if (service != null) {
            // Processing is asynchronous, so true means a service was found, not that it handled
            // the request.
            rpcScope?.launch {
                service.dispatch(request.seq, request.method, request.data.toByteArray())
            }
            return true
        } else {
            Logger2.logDebug(TAG, "handleRequest: unknown service: ${request.service}")
            return false
        }
    }

    private fun handleResponse(response: Response2): Boolean {
        Logger2.logDebug(TAG, "handleResponse")
        // Removing rather than reading means a second response with the same seq finds nothing and
        // returns false.
        val responseTarget = pendingRequests.remove(response.requestSeq)
        if (responseTarget != null) {
            val service = rpcLiteServiceRepository.getService(responseTarget.service)
            if (service != null) {
                rpcScope?.launch {
                    service.process(
                        RpcService.Message2.Request2(
                            responseTarget.method,
                            response.data.toByteArray()
                        )
                    )
                }
                return true
            } else {
                Logger2.logDebug(TAG, "handleResponse: unknown service: ${responseTarget.service}")
            }
        } else {
            Logger2.logDebug(
                TAG,
                "handleResponse: no waiting response for seq: ${response.requestSeq}"
            )
        }
        // Reached for an unknown seq or an unknown service.
        return false
    }

    private fun sendRequest(request: Request2) {
        Logger2.logTrace(TAG, "send request ${request.seq} : ${request.service} : ${request.method}")
        val rpcMessage = RpcMessage.newBuilder().setRequest(request).build()
        outgoingMessageListener?.onMessage(rpcMessage.toByteArray())
    }

    private fun sendResponse(response: Response2) {
        Logger2.logTrace(TAG, "send response ${response.requestSeq}")
        val rpcMessage = RpcMessage.newBuilder().setResponse(response).build()
        outgoingMessageListener?.onMessage(rpcMessage.toByteArray())
    }

    private fun sendMessage(seq: Int, service: String, method: String, data: ByteArray) {
        val rpcRequest = Request2.newBuilder()
            .setSeq(seq)
            .setService(service)
            .setMethod(method)
            .setData(ByteString.copyFrom(data))
            .build()
        sendRequest(rpcRequest)
    }

    private fun stopServices() {
        Logger2.logDebug(TAG, "stopServices")
        rpcLiteServiceRepository.getAllServices().forEach { it.stop() }
    }

    /**
     * Replies to a peer request, using the peer's seq that dispatch received, so the peer can
     * match it.
     */
    override fun onStatus(seq: Int, message: ByteArray) {
        val rpcResponse = Response2.newBuilder()
            .setRequestSeq(seq)
            .setData(ByteString.copyFrom(message))
            .build()
        sendResponse(rpcResponse)
    }

    override fun onRequest(service: String, method: String, message: ByteArray) {
        // Pre-increment: right after reset nextSeq goes 0 to 1 and seq is 1.
        val seq = ++nextSeq % Int.MAX_VALUE
        // handleResponse later looks this entry up by the response's requestSeq.
        pendingRequests[seq] = ResponseTarget(service, method)
        sendMessage(seq = seq, service = service, method = method, data = message)
    }

    /**
     * sendMessage always builds a Request2, so this reply travels as a request, not as a
     * Response2.
     */
    override fun onResponse(service: String, method: String, message: ByteArray) {
        // seq 0: not tracked as a pending request
        sendMessage(seq = 0, service = service, method = method, data = message)
    }

    /**
     * parseFrom throws on malformed bytes and the exception is not caught here; a message with
     * neither case set yields false.
     */
    fun handleDataMessage(decrypted: ByteArray): Boolean {
        Logger2.logDebug(TAG, "handleDataMessage")
        val msg = RpcMessage.parseFrom(decrypted)
        return when (msg.messageCase) {
            RpcMessage.MessageCase.REQUEST -> handleRequest(msg.request)
            RpcMessage.MessageCase.RESPONSE -> handleResponse(msg.response)
            else -> false
        }
    }

    /**
     * Rebinds the scope and listener, restarts seq numbering and drops stale pending requests,
     * then registers itself as the services' message sender.
     */
    fun reset(
        rpcScope: CoroutineScope,
        outgoingMessageListener: RawDataListener
    ) {
        Logger2.logDebug(TAG, "reset")
        this.rpcScope = rpcScope
        this.outgoingMessageListener = outgoingMessageListener
        this.nextSeq = 0
        pendingRequests.clear()
        rpcLiteServiceRepository.setMessageSender(this)
    }

    /**
     * The listener is cleared first so nothing is sent while shutting down. The scope is cleared
     * last because handlePendingRequests still needs it to launch its notifications.
     */
    fun shutdown() {
        Logger2.logDebug(TAG, "shutdown")
        outgoingMessageListener = null
        handlePendingRequests()
        stopServices()
        rpcScope = null
    }

    companion object {
        const val TAG = "RpcLiteServer"
        const val THREAD_NAME = "MainRpcLiteThread"
    }

    /**
     * Identifies the service and method whose request is awaiting a response.
     */
    private data class ResponseTarget(val service: String, val method: String)
}
