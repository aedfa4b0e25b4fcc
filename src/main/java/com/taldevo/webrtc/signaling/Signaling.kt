/*
 * Runs one WebRTC signaling session over a socket. connect() reads the paired client id, opens the
 * socket and starts an IO coroutine that fetches ICE servers and starts WebRTC. When the socket
 * reports it is connected, the class joins the room named by that id, and room-state replies move
 * the private state machine through SocketConnecting, JoiningRoom and WaitingRemoteJoin to Joined.
 * Outgoing SDP, ICE and renegotiate messages pass through sendMessage, which holds them in
 * pendingMessages until the session is Joined with a known socketId and then sends them in order.
 * Incoming signals are handled only while Joined. signalingEvents is lateinit and is used on
 * almost every path, so it must be assigned before any send or socket callback.
 */
package com.taldevo.webrtc.signaling

import com.taldevo.webrtc.apprtc.AppRtcClient
import com.taldevo.webrtc.model.SignalingResponseParser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The warmup coroutine is launched in coroutineScope, which is GlobalScope unless one is passed
 * in.
 */
class Signaling(
    private val pairedClientIdProvider: PairedClientIdProvider,
    private val signalingSocket: SignalingSocket,
    private val messageProvider: MessageProvider,
    private val signalingResponseParser: SignalingResponseParser,
    private val iceServerProvider: IceServerProvider,
    private val signalingEventParser: SignalEventParser,
    private val coroutineScope: CoroutineScope = GlobalScope
) :
    SignalingApi,
    AppRtcClient {

    /**
     * Starts as Disconnected. A session can begin only from connect() while Disconnected, or from
     * onSocketConnected while Disconnected or SocketConnecting.
     */
    private var state: ConnectionState = ConnectionState.Disconnected
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. It is read
     * in sendMessage, reset, warmupWebrtc and every callback that notifies.
     */
    lateinit var signalingEvents: AppRtcClient.AppRtcClientEvents
    /**
     * FIFO of serialized outgoing messages waiting for Joined. reset, connect() from Disconnected
     * and onSocketConnected from Disconnected clear it, and handleJoinState flushes it.
     */
    private val pendingMessages = mutableListOf<String>()
    /**
     * Set only by connect(). It is used as the sid of the join request in onSocketConnected and
     * retry.
     */
    private var clientId: String = ""
    /**
     * Remote socket id taken from a state-0 room state. It is the destination of every sendSignal
     * call and is nulled by reset.
     */
    private var socketId: String? = null
    /**
     * Added to the warmup coroutine's context, so an exception thrown while fetching ICE servers
     * or starting WebRTC is logged by this handler.
     */
    private val exceptionHandler =
        SignalingExceptionHandler(CoroutineExceptionHandler.Key)

    init {
        // Registers this instance as the socket's listener, so connect, disconnect, room-state and
        // signal callbacks arrive here.
        signalingSocket.listener = this
    }

    /**
     * Called only while JoiningRoom or WaitingRemoteJoin. For example, state 0 with socketId "abc"
     * sets Joined and socketId "abc", then resends each queued message.
     */
    private fun handleJoinState(roomState: RoomState) {

        // State 0 with a socket id means the remote side has joined the room
        when (roomState.state) {
            0 -> {
                if (roomState.socketId == null) {
                    Logger2.logDebug(
                        TAG,
                        "not joined yet, state: ${roomState.state}"
                    )
                    state = ConnectionState.WaitingRemoteJoin
                } else {
                    state = ConnectionState.Joined
                    socketId = roomState.socketId
                    Logger2.logDebug(
                        TAG,
                        "joined: $socketId"
                    )
                    // state and socketId are already set, so every re-entered sendMessage passes
                    // both checks and sends the message instead of adding it back. Adding it back
                    // during forEach would throw ConcurrentModificationException.
                    if (pendingMessages.isNotEmpty()) {
                        pendingMessages.forEach {
                            sendMessage(it)
                        }
                    }
                    pendingMessages.clear()
                }
            }
            else -> {
                // Any other state value, such as 1, leaves the session waiting; retry() can then
                // send the join request again.
                Logger2.logDebug("Signaling", "not joined yet, state: ${roomState.state}")
                state =
                    ConnectionState.WaitingRemoteJoin
            }
        }
    }

    /**
     * checkReady runs before any state check. Then the state must be Joined and socketId must be
     * non-null, or the message is queued. Each message that passes is sent alone as a one-element
     * list.
     */
    private fun sendMessage(message: String) {
        Logger2.logDebug("Signaling", "send, message")
        signalingEvents.checkReady()

        // Messages are queued until the room is joined and the remote socket id is known
        when (state) {
            ConnectionState.Joined -> {}
            else -> {
                pendingMessages.add(message)
                Logger2.logDebug(
                    "Signaling",
                    "send, invalid state: ${state.name}"
                )
                return
            }
        }

        // Copying the mutable property into a local val lets the compiler smart-cast it to
        // non-null.
        val to = socketId
        if (to == null) {
            pendingMessages.add(message)
            Logger2.logDebug("Signaling", "send, socket id is not set")
            return
        }

        Logger2.logDebug("Signaling", "socket: $to, message: $message")
        sendSignal(to, listOf(message))
        return
    }

    /**
     * The empty second argument goes to buildJoinRoomMessage. The reply is parsed into a RoomState
     * for handleJoinSignalingRoomResponse. The last callback calls this method again with the same
     * arguments whenever SignalingSocket invokes it.
     */
    private fun joinSignalingRoom(sid: String, discoveryStay: Boolean) {
        Logger2.logDebug(
            "SignalingSocket",
            "sendJoinSignalingRoom: sid=$sid, discoveryStay=$discoveryStay"
        )
        val message =
            messageProvider.buildJoinRoomMessage(
                sid,
                "",
                discoveryStay
            )

        signalingSocket.sendMessage(
            SignalingSocket.SignalingEvent.JoinSignalingRoom.eventName,
            message,
            { args -> handleJoinSignalingRoomResponse(signalingResponseParser.parseJoinRoomResponse(args)) },
            { joinSignalingRoom(sid, discoveryStay) }
        )
    }

    /**
     * Same request pattern as the join. The reply is only passed to validateSignalResponse, and
     * its result is not used. The last callback resends the same messages to the same sid.
     */
    private fun sendSignal(sid: String, messages: List<String>) {
        val signalMessageRequest =
            messageProvider.buildSignalMessagesRequest(sid, messages)

        signalingSocket.sendMessage(
            SignalingSocket.SignalingEvent.Signal.eventName,
            signalMessageRequest,
            { args -> signalingResponseParser.validateSignalResponse(args) },
            { sendSignal(sid, messages) }
        )
    }

    /**
     * Runs getIceServers on Dispatchers.IO. A null list goes to onError, which resets the session;
     * otherwise startWebrtc receives this instance as the client.
     */
    private fun warmupWebrtc() {
        coroutineScope.launch(Dispatchers.IO.plus(exceptionHandler)) {
            Logger2.logDebug(
                TAG,
                "getting ICE servers"
            )
            val iceServers = iceServerProvider.getIceServers()
            Logger2.logDebug(
                TAG,
                "got ICE servers: ${iceServers?.size}"
            )
            if (iceServers == null) {
                onError("can't get ICE servers")
            } else {
                Logger2.logDebug(
                    TAG,
                    "starting webrtc, context:${this@Signaling}"
                )
                signalingEvents.startWebrtc(this@Signaling, iceServers)
            }
        }
    }

    /**
     * Dispatches on the current state. JoiningRoom and WaitingRemoteJoin go to handleJoinState,
     * and Joined goes to handleRoomLeft. Disconnected and SocketConnecting only log.
     */
    private fun handleRoomStateChanged(roomState: RoomState) {
        Logger2.logDebug(
            "Signaling",
            "handleRoomSateChanged, current state: ${state.name}"
        )
        when (state) {
            ConnectionState.JoiningRoom,
            ConnectionState.WaitingRemoteJoin -> handleJoinState(roomState)
            ConnectionState.Joined -> handleRoomLeft(roomState)
            else ->
                Logger2.logDebug(
                    "Signaling",
                    "handleRoomSateChanged, invalid state ${state.name}"
                )
        }
    }

    /**
     * A join reply with state 1 that arrives while Joined returns here, so it never reaches
     * handleRoomLeft and does not reset the session. Every other reply follows the same path as a
     * room-state event.
     */
    private fun handleJoinSignalingRoomResponse(roomState: RoomState) {
        Logger2.logDebug(
            "Signaling",
            "handledJoinSignalingRoomResponse, current state: ${state.name}"
        )
        // State 1 means the remote side left the room
        when (state) {
            ConnectionState.Joined -> when (roomState.state) {
                1 -> {
                    Logger2.logDebug(
                        "Signaling",
                        "handledJoinSignalingRoomResponse, invalid state: ${state.name}"
                    )
                    return
                }
                else -> {
                }
            }
            else -> {
            }
        }
        handleRoomStateChanged(roomState)
    }

    /**
     * state becomes Disconnected before the listener is notified. A listener that calls connect()
     * from onSignalingDisconnected therefore passes connect's Disconnected check.
     */
    private fun reset() {
        state = ConnectionState.Disconnected
        signalingEvents.onSignalingDisconnected(this)
        pendingMessages.clear()
        socketId = null
    }

    /**
     * While Joined, only state 1 ends the session; any other value is ignored.
     */
    private fun handleRoomLeft(roomState: RoomState) {
        when (roomState.state) {
            1 -> {
                Logger2.logDebug(
                    "Signaling",
                    "remote left room"
                )
                reset()
            }
            else -> {
            }
        }
    }

    /**
     * The parameters are ignored; connection settings come from the injected providers.
     */
    override fun onConnectRequested(appRtcClientParameters: AppRtcClient.RtcClientParameters?) {
        connect()
    }

    override fun sendRenegotiate() {
        Logger2.logDebug(
            "Signaling",
            "sendRenegotiate"
        )
        val offerJson = messageProvider.buildRenegotiateMessage()
        sendMessage(offerJson)
    }

    /**
     * Resets and notifies the listener in any state, including when already Disconnected.
     */
    override fun onSocketDisconnected() {
        Logger2.logDebug(
            "Signaling",
            "onSocketDisconnected"
        )
        reset()
    }

    override fun sendTransceiver() {
        Logger2.logDebug(
            "Signaling",
            "sendTransceiver"
        )
        sendMessage(
            messageProvider.buildTransceiverRequest()
        )
    }

    override fun onDisconnectRequested() {
        disconnect()
    }

    override fun sendOfferSdp(sdp: SessionDescription) {
        Logger2.logDebug(
            "Signaling",
            "sendOfferSdp"
        )
        sendMessage(messageProvider.toOfferMessage(sdp))
    }

    override fun sendAnswerSdp(sdp: SessionDescription) {
        Logger2.logDebug(
            "Signaling",
            "sendAnswerSdp"
        )
        sendMessage(messageProvider.toAnswerMessage(sdp))
    }

    /**
     * Removals are only logged and never sent.
     */
    override fun sendLocalIceCandidateRemovals(candidates: Array<IceCandidate>) {
        Logger2.logDebug(
            "Signaling",
            "sendLocalIceCandidateRemovals: ignoring (simple-peer JS doesn't support it)"
        )
    }

    override fun sendLocalIceCandidate(candidate: IceCandidate) {
        Logger2.logDebug("Signaling", "sendLocalIceCandidate")
        sendMessage(messageProvider.toIceCandidateJson(candidate))
    }

    /**
     * Unlike a join reply, this event is not filtered, so a state-1 event while Joined resets the
     * session through handleRoomLeft.
     */
    override fun onSignalingRoomStateChanged(args: Array<Any?>?) {
        Logger2.logDebug(
            "Signaling",
            "onSignalingRoomSateChanged"
        )
        val roomState = signalingResponseParser.parseRoomStateChangedEvent(args)
        handleRoomStateChanged(roomState)
    }

    /**
     * Signals are dropped unless Joined. Each message is parsed on its own into one event and
     * routed to the matching listener callback.
     */
    override fun onSignal(args: Array<Any?>?) {
        Logger2.logDebug("Signaling", "onSignal")
        when (state) {
            ConnectionState.Joined -> {
            }
            else -> {
                Logger2.logDebug(
                    "Signaling",
                    "signal, invalid state: ${state.name}"
                )
                return
            }
        }

        signalingResponseParser.parseSignalMessages(args).forEach { message ->
            val event = signalingEventParser.parseSignalEvent(message)
            when (event) {
                is SignalEvent.OnDescription -> {
                    signalingEvents.onRemoteDescription(
                        this,
                        event.description
                    )
                }
                is SignalEvent.OnIceCandidate -> {
                    signalingEvents.onRemoteIceCandidate(
                        this,
                        event.iceCandidate
                    )
                }
                is SignalEvent.OnIceCandidateRemoved -> {
                    signalingEvents.onRemoteIceCandidatesRemoved(
                        this,
                        event.candidates.toTypedArray()
                    )
                }
                is SignalEvent.Renegotiate -> {
                    // A Renegotiate event whose flag is false is ignored.
                    if (event.renegotiate) {
                        signalingEvents.onRemoteRenegotiate(this)
                    }
                }
                null -> {
                    // onError notifies the listener and resets the session to Disconnected.
                    onError("Signal message JSON parsing error")
                }
            }
        }
    }

    /**
     * SocketConnecting means connect() opened the socket and already started the warmup.
     * Disconnected means the socket connected without connect(). Both paths notify, set
     * JoiningRoom and send the join with discoveryStay false.
     */
    override fun onSocketConnected() {
        Logger2.logDebug(
            "Signaling",
            "onSocketConnected"
        )
        when (state) {
            ConnectionState.SocketConnecting,
            ConnectionState.Disconnected -> {
            }
            else -> {
                Logger2.logDebug(
                    "Signaling",
                    "connected, invalid state: ${state.name}"
                )
                return
            }
        }
        // A reconnect without a prior connect() call needs the webrtc warmup as well
        when (state) {
            ConnectionState.Disconnected -> {
                pendingMessages.clear()
                signalingEvents.onSignalingConnecting(this)
                warmupWebrtc()
            }
            else -> {
            }
        }
        signalingEvents.onSignalingConnected(this)

        state =
            ConnectionState.JoiningRoom
        joinSignalingRoom(clientId, false)
        return
    }

    /**
     * Logs the error, notifies the listener and resets. The socket itself is not disconnected
     * here.
     */
    override fun onError(error: String) {
        Logger2.logError("Signaling", error)
        signalingEvents.onSignalingError(this, error)
        reset()
    }

    /**
     * A null paired id becomes "", which makes connect() reset and notify a disconnect instead of
     * opening the socket. A call while not Disconnected is ignored.
     */
    fun connect() {
        Logger2.logDebug("Signaling", "connect")
        clientId = pairedClientIdProvider.getPairedClientId() ?: ""
        Logger2.logDebug(
            "Signaling",
            "connect, clientId: $clientId"
        )
        if (clientId.isEmpty()) {
            reset()
            return
        }
        when (state) {
            ConnectionState.Disconnected -> pendingMessages.clear()
            else -> {
                Logger2.logDebug(
                    "Signaling",
                    "connect, invalid state: ${state.name}"
                )
                return
            }
        }

        Logger2.logDebug("Signaling", "connecting")
        state =
            ConnectionState.SocketConnecting
        // Joining the room waits for onSocketConnected. The ICE-server fetch below runs
        // concurrently with the socket connect.
        signalingSocket.connect()

        warmupWebrtc()
    }

    /**
     * Does nothing when already Disconnected. Otherwise it closes the socket and then resets,
     * which notifies onSignalingDisconnected.
     */
    fun disconnect() {
        Logger2.logDebug("Signaling", "disconnect")
        when (state) {
            ConnectionState.Disconnected -> {
                Logger2.logDebug(
                    "Signaling",
                    "disconnect, invalid state: ${state.name}"
                )
                return
            }
            else -> signalingSocket.disconnect()
        }
        reset()
    }

    /**
     * Only WaitingRemoteJoin resends the join request, using the clientId stored by connect();
     * every other state only logs.
     */
    fun retry() {
        Logger2.logDebug("Signaling", "retry")
        when (state) {
            ConnectionState.WaitingRemoteJoin -> {
                Logger2.logDebug(
                    "Signaling",
                    "retrying joining room"
                )
                joinSignalingRoom(clientId, discoveryStay = false)
            }
            else -> {
                Logger2.logDebug(
                    "Signaling",
                    "retry, nothing to do in state ${state.name}"
                )
            }
        }
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so coroutine machinery looks it up by that
     * key. It logs the exception, its cause and its message under TAG.
     */
    class SignalingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val cause = exception.cause
            val message = exception.message
            Logger2.logError(
                TAG, "$exception :: $cause :: " +
                    "$message"
            )
        }
    }

    /**
     * Declared in the usual order of one session; reset returns to Disconnected from any state.
     */
    private enum class ConnectionState {
        Disconnected,
        SocketConnecting,
        JoiningRoom,
        WaitingRemoteJoin,
        Joined
    }

    companion object {
        /**
         * Some log calls use this constant and others use the same literal text.
         */
        const val TAG = "Signaling"
    }
}
