package com.taldevo.webrtc.signaling

/**
 * What the signaling socket reports to its listener: socket connected or dropped, a connection
 * error, and the server's `signal` and `signalingRoomStateChanged` events (raw socket.io args).
 */
interface SignalingApi {
    fun onSocketConnected()
    fun onSocketDisconnected()
    fun onError(error: String)
    fun onSignal(args: Array<Any?>?)
    fun onSignalingRoomStateChanged(args: Array<Any?>?)
}
