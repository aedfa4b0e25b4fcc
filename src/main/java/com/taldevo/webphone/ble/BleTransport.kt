/*
 * Bridges a BLE data channel to the RPC server: incoming writes are decrypted and passed to the
 * server, and its replies are encrypted and written back over the same channel. startServer
 * attaches the channel and starts a fresh RPC thread, and stopServer detaches the channel and
 * shuts both down.
 */
package com.taldevo.webphone.ble

import android.annotation.SuppressLint
import app.crypto2.CryptoResult
import app.crypto2.MessageCodec
import app.log.Logger2
import com.taldevo.ble.BleDataChannel
import com.taldevo.utils.HandlerScope
import com.taldevo.utils.toHexString
import com.taldevo.webphone.rpc_lite.RpcLiteServer

class BleTransport(
    private val wireMessageParser: MessageCodec,
    private val rpcLiteServer: RpcLiteServer,
) {
    companion object {
        const val TAG = "BleTransport"
    }
    private var dataChannel: BleDataChannel? = null
    private var rpcThread: HandlerScope? = null
    /**
     * Returns the RPC server's result for payloads, and false for ping and empty results, which
     * are not forwarded.
     */
    private fun onMessageReceived(msg: ByteArray): Boolean {
        Logger2.logDebug(TAG, "onMessageReceived: ${msg.toHexString()}")
        val wireMessageContent = wireMessageParser.decrypt(msg)
        Logger2.logDebug(TAG, "wireMessageContent: ${wireMessageContent.javaClass}")
        return when (wireMessageContent) {
            is CryptoResult.Payload -> rpcLiteServer.handleDataMessage(wireMessageContent.data)
            CryptoResult.PingResult -> false
            CryptoResult.EmptyResult -> false
        }
    }

    @SuppressLint("MissingPermission")
    private fun startRpcThread() {
        // The new thread is created before the old one is shut down, and the reply callback reads
        // dataChannel on every send, so replies that arrive after stopServer are dropped.
        val rpcThread = HandlerScope("MainRpcLiteThread")
        this.rpcThread?.shutdown()
        this.rpcThread = rpcThread
        rpcLiteServer.reset(rpcThread) { message ->
            dataChannel?.sendData(wireMessageParser.encrypt(message))
        }
    }

    @SuppressLint("MissingPermission")
    fun startServer(dataChannel: BleDataChannel) {
        dataChannel.setWriteObserver(::onMessageReceived)
        this.dataChannel = dataChannel
        startRpcThread()
    }

    fun stopServer() {
        Logger2.logDebug(TAG, "stop server")
        // The channel is cleared first so that replies produced during shutdown find no channel.
        this.dataChannel = null
        rpcLiteServer.shutdown()
        rpcThread?.shutdown()
        rpcThread = null
    }
}
