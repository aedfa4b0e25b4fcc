/*
 * Relays raw tap data from a MagicMoveTap to an RPC client as TapEvent messages. A client stores
 * its event callback with registerEventOnTap, then startReporting attaches the tap listener and
 * starts tapping, and each tap's bytes are copied into a TapEvent for that callback. stopReporting
 * detaches and stops but keeps the callback, while the session-level stop also clears it. Every
 * entry point runs its body through safeLauncher, tagged with this class and the method name.
 */
package com.taldevo.webphone.services

import app.log.Logger2
import com.google.protobuf.ByteString
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.magic_move.MagicMoveTap
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.magic_move.MagicMove
import com.taldevo.proto.rpc.services.magic_move.TapEvent
import com.taldevo.webphone.services.session.SessionController

class MagicMoveImpl(
    private val magicMove: MagicMoveTap,
    private val safeLauncher: SafeLauncher
) : MagicMove(), SessionController {
    companion object {
        const val TAG = "MagicMoveImpl"
    }

    /**
     * Stays null until registerEventOnTap runs, and the safe call in sendTapEvent drops taps that
     * arrive before then or after stop.
     */
    private var tapCallback = null as RpcCallback<TapEvent>?
    private val tapListener = { data: ByteArray ->
        sendTapEvent(data)
    }

    private fun sendTapEvent(bytes: ByteArray) {
        safeLauncher.launchGo(createKey("sendTapEvent")) {
            val tapEvent = TapEvent
                .newBuilder()
                .setTapData(ByteString.copyFrom(bytes))
                .build()

            Logger2.logTrace(TAG, "sendTapEvent: $tapEvent")
            tapCallback?.run(tapEvent)
        }
    }

    override fun addListener(sessionStopListener: SessionController.SessionStopListener?) {
        safeLauncher.launchGo(createKey("start")) {
            sessionStopListener?.onStopped()
        }
    }

    fun createKey(method: String) = SafeLauncher.MethodTag(TAG, method)

    override fun registerEventOnTap(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<TapEvent>
    ) {
        safeLauncher.launchGo(createKey("registerEventOnTap")) {
            tapCallback = callback
        }
    }

    override fun startReporting(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<Empty>?
    ) {
        safeLauncher.launchGo(createKey("startReporting")) {
            magicMove.registerTapEvent(tapListener)
            magicMove.start()
            callback?.run(Empty.getDefaultInstance())
        }
    }

    /**
     * Unlike stopReporting, this clears tapCallback, so after it a client must call
     * registerEventOnTap again to receive events.
     */
    override fun stop() {
        safeLauncher.launchGo(createKey("stop")) {
            magicMove.unregisterTapEvent(tapListener)
            magicMove.stop()
            tapCallback = null
        }
    }

    override fun stopReporting(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<Empty>?
    ) {
        safeLauncher.launchGo(createKey("stopReporting")) {
            magicMove.unregisterTapEvent(tapListener)
            magicMove.stop()
            callback?.run(Empty.getDefaultInstance())
        }
    }
}
