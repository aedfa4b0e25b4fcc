/*
 * Serves the MagicMoveLite RPC methods by name: dispatch maps the method string to the enum and
 * either replies with the tap detector's version or starts and stops tap reporting. While
 * reporting is on, each tap from MagicMoveTap goes through the stored listener, which wraps the
 * raw bytes in a TapEventLite, sends them as an OnTapEvent notification and then calls
 * MagicMoveDebug.onTap. Calling stop() also ends reporting.
 */
package com.taldevo.webphone.services_lite

import app.log.Logger2
import com.google.protobuf.ByteString
import com.taldevo.magic_move.MagicMoveTap
import com.taldevo.proto.rpc.services.magic_move_lite.GetVersionResponse
import com.taldevo.proto.rpc.services.magic_move_lite.MagicMoveLite
import com.taldevo.proto.rpc.services.magic_move_lite.TapEventLite
import com.taldevo.webphone.rpc_lite.RpcEventListener
import com.taldevo.webphone.rpc_lite.RpcService

/**
 * Handles the MagicMove lite RPC service: version requests and reporting of tap events.
 */
class MagicMoveLiteImpl(
    private val magicMove: MagicMoveTap,
    private val magicMoveDebug: MagicMoveDebug,
    messageSender: RpcEventListener,
) : RpcService<MagicMoveLite>(messageSender) {
    /**
     * Held in one field so that registerTapEvent and unregisterTapEvent receive the same function
     * instance; the lambda captures this, so writing it inline at each call would create a new
     * object every time.
     */
    private val tapListener: (ByteArray) -> Unit = {
        sendTapEvent(it)
        magicMoveDebug.onTap()
    }

    override val serviceName: String
        get() = MagicMoveLite.getDescriptor().fullName

    override fun dispatch(
        requestSeq: Int,
        method: String,
        message: ByteArray,
    ) {
        Logger2.logDebug(TAG, "handleRequest: $method")
        // The enum's valueOf throws IllegalArgumentException for a string that names no value, so
        // an unknown method fails here before any branch runs.
        when (MagicMoveLite.valueOf(method)) {
            MagicMoveLite.StartReporting -> startReporting()
            MagicMoveLite.StopReporting -> {
                stopReporting()
            }
            // OnTapEvent is the name this service itself sends as a notification, so receiving it
            // as a request is rejected.
            MagicMoveLite.OnTapEvent -> throw IllegalArgumentException("Not implemented")
            MagicMoveLite.GetVersion -> replyVersion(requestSeq)
            MagicMoveLite.Undefined -> throw IllegalArgumentException("Unknown method: $method")
            MagicMoveLite.UNRECOGNIZED -> throw IllegalArgumentException("Unknown method: $method")
        }
    }

    /**
     * The reply carries the caller's requestSeq so the peer can pair it with its GetVersion
     * request.
     */
    private fun replyVersion(requestSeq: Int) {
        Logger2.logDebug(TAG, "getVersion")
        val response = GetVersionResponse.newBuilder().setVersion(magicMove.version).build()
        Logger2.logDebug(TAG, "getVersion response: $response")
        val data = response.toByteArray()
        sendResponse(requestSeq, data)
    }

    override fun process(response: RpcService.Message2) {
        Logger2.logDebug(TAG, "handleResponse: ${response.method}")
        // Nothing to do here
    }

    override fun start() {
        // Nothing to do here
    }

    /**
     * Unregisters the listener and stops the detector even if StartReporting was never received.
     */
    override fun stop() {
        stopReporting()
    }

    private fun sendTapEvent(tapData: ByteArray) {
        Logger2.logDebug(TAG, "sendTapEvent: $tapData")
        // ByteString.copyFrom copies the array, so later writes to tapData by the tap source do
        // not change the event being sent.
        val tapEvent =
            TapEventLite
                .newBuilder()
                .setTapData(ByteString.copyFrom(tapData))
                .build()
        val data = tapEvent.toByteArray()
        sendNotification("OnTapEvent", data)
    }

    private fun startReporting() {
        Logger2.logDebug(TAG, "startReporting")
        // The listener is registered before start so taps produced as soon as the detector runs
        // already reach it.
        magicMove.registerTapEvent(tapListener)
        magicMove.start()
    }

    private fun stopReporting() {
        Logger2.logDebug(TAG, "stopReporting")
        magicMove.unregisterTapEvent(tapListener)
        magicMove.stop()
    }

    companion object {
        const val TAG = "MagicMoveLiteImpl"
    }
}
