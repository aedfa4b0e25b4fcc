/*
 * Answers the session handshake: the peer's service list is handed to the repository, and the
 * reply names every service the repository holds afterwards. Dispatch handles only Handshake;
 * other valid SessionLite names are ignored, while responses, start and stop do nothing.
 */
package com.taldevo.webphone.services_lite

import app.log.Logger2
import com.taldevo.proto.rpc.services.session_lite.HandshakeRequestLite
import com.taldevo.proto.rpc.services.session_lite.HandshakeResponseLite
import com.taldevo.proto.rpc.services.session_lite.SessionLite
import com.taldevo.webphone.rpc_lite.RpcEventListener
import com.taldevo.webphone.rpc_lite.RpcLiteServiceRepository
import com.taldevo.webphone.rpc_lite.RpcService

/**
 * Initial service is for handshake and returning the registered services
 */
class SessionLiteImpl(
    private val rpcLiteServiceRepository: RpcLiteServiceRepository,
    messageSender: RpcEventListener,
) : RpcService<SessionLite>(messageSender) {
    override val serviceName: String
        get() = SessionLite.getDescriptor().fullName

    override fun dispatch(
        requestSeq: Int,
        method: String,
        message: ByteArray,
    ) {
        // valueOf still throws IllegalArgumentException for a string that names no SessionLite
        // value; only valid names other than Handshake reach the else branch.
        when (SessionLite.valueOf(method)) {
            SessionLite.Handshake -> handleHandshake(requestSeq, message)
            else -> {
                // other methods are ignored
            }
        }
    }

    override fun process(response: RpcService.Message2) {
        Logger2.logDebug(TAG, "handleResponse: ${response.method}")
        // DO NOTHING
    }

    override fun start() {
        // DO NOTHING
    }

    override fun stop() {
        // DO NOTHING
    }

    private fun handleHandshake(
        requestSeq: Int,
        payload: ByteArray,
    ) {
        Logger2.logDebug(TAG, "handleHandshake")
        // parseFrom throws InvalidProtocolBufferException on a malformed payload; nothing here
        // catches it, so no response is sent.
        val request = HandshakeRequestLite.parseFrom(payload)
        Logger2.logDebug(TAG, "received: ${request.servicesList}")
        // initServices must run before getAllServices so the reply lists the services set up from
        // this request, not an earlier state.
        rpcLiteServiceRepository.initServices(request.servicesList)
        val names = rpcLiteServiceRepository.getAllServices().map { it.serviceName }
        val response =
            HandshakeResponseLite
                .newBuilder()
                .addAllServices(names)
                .build()
        Logger2.logDebug(TAG, "handshakeResponse: $names")
        val data = response.toByteArray()
        sendResponse(requestSeq, data)
    }

    companion object {
        const val TAG = "SessionLiteImpl"
    }
}
