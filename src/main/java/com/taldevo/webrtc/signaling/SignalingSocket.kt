/*
 * Connects a Socket.IO client to a signaling-server namespace built from a role path and the
 * authenticated account id, and forwards connection, room-state and signal events to a listener.
 * connect() creates a fresh single-thread executor, then, in a coroutine on that executor,
 * authenticates, builds the options and URL, replaces any earlier socket, registers handlers and
 * connects. Listener callbacks, sends, ack callbacks and teardown all go through safeLaunch, so
 * they run one at a time on that executor. Once the executor is shut down, they are dropped.
 * disconnect() closes the socket and shuts down the executor that was current when it was called.
 */
package com.taldevo.webrtc.signaling

import app.log.Logger2
import com.taldevo.webrtc.controller.StreamSource
import io.socket.client.AckWithTimeout
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.engineio.client.Transport
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Manages connecting and communicating with a signaling server under a specific namespace.
 */
class SignalingSocket(
    private val authentication: AuthProvider,
    private val namespace: SignalingRole,
    private val uriProvider: StreamSource,
    private val headersHandler: HeadersHandler,
    private val scope: CoroutineScope
) {
    /**
     * The listener is read each time an event is dispatched, so it can be set or replaced after
     * connect. While it is null, events are logged and then discarded.
     */
    var listener: SignalingApi? = null
    private var socket: Socket? = null
    /**
     * The executor and coroutineContext are replaced together in resetExecutor. safeLaunch needs
     * both before it runs anything.
     */
    private var executor: ExecutorService? = null
    private var coroutineContext: CoroutineContext? = null

    /**
     * path2 is joined to the account id with a colon. For example, Listener with account 42 gives
     * the namespace "/listener:42".
     */
    enum class SignalingRole(val path2: String) {
        Initiator("/initiator"),
        Listener("/listener")
    }

    enum class SignalingEvent(val eventName: String) {
        JoinSignalingRoom("joinSignalingRoom"),
        SignalingRoomStateChanged("signalingRoomStateChanged"),
        Signal("signal")
    }

    companion object {
        const val TAG = "SignalingSocket"
        /**
         * Also used as the ack timeout in AckCallback.
         */
        private const val CONNECT_TIMEOUT_MS = 10_000L
    }

    init {
        Logger2.logDebug(TAG, "created signaling controller")
    }

    /**
     * Socket.IO calls these handlers on its own thread. They only log and hand the work over to
     * the executor.
     */
    private fun subscribeToClientEvents() {
        socket?.apply {
            this.on(SignalingEvent.Signal.eventName) { args ->
                onSignal(args)
            }
            this.on(SignalingEvent.SignalingRoomStateChanged.eventName) { args ->
                onRoomStateChanged(args)
            }
        }
    }

    private fun onSignal(args: Array<Any?>) {
        Logger2.logDebug(TAG, "event: ${SignalingEvent.Signal.name}")
        safeLaunch { listener?.onSignal(args) }
    }

    private fun onRoomStateChanged(args: Array<Any?>) {
        Logger2.logDebug(TAG, "event: ${SignalingEvent.SignalingRoomStateChanged.name}")
        safeLaunch { listener?.onSignalingRoomStateChanged(args) }
    }

    private fun subscribeToSocketEvents() {
        socket?.apply {
            this.on(Socket.EVENT_CONNECT_ERROR) { args ->
                onConnectError(args)
            }
            this.on(Socket.EVENT_CONNECT) { args ->
                onConnect(args)
            }
            this.on(Socket.EVENT_DISCONNECT) { args ->
                onDisconnect(args)
            }
        }
    }

    private fun onConnectError(args: Array<out Any>?) {
        // The listener is notified with the same fixed message even when args is null, empty or
        // not an Exception.
        if (!args.isNullOrEmpty() && args[0] is Exception) {
            val exception = args[0] as Exception
            Logger2.logError(TAG, "connection error: ${exception.message} " +
                "cause: ${exception.cause}")
        }
        safeLaunch { listener?.onError("connection error") }
    }

    private fun onConnect(args: Array<out Any>) {
        Logger2.logDebug(TAG, "socket connected")
        safeLaunch { listener?.onSocketConnected() }
    }

    private fun onDisconnect(args: Array<out Any>) {
        Logger2.logDebug(TAG, "socket disconnected: ${args.contentToString()}")
        safeLaunch { listener?.onSocketDisconnected() }
    }

    /**
     * The Manager emits EVENT_TRANSPORT for each transport it creates. Header hooks are therefore
     * attached to every transport, not only the first one.
     */
    private fun subscribeToTransportEvents() {
        socket?.io()?.on(Manager.EVENT_TRANSPORT) { args ->
            onTransport(args)
        }
    }

    private fun onTransport(args: Array<out Any>) {
        val transport = args[0] as Transport
        transport.on(Transport.EVENT_RESPONSE_HEADERS) { transportArgs ->
            onResponseHeaders(transportArgs)
        }
        transport.on(Transport.EVENT_REQUEST_HEADERS) { transportArgs ->
            onRequestHeaders(transportArgs)
        }
    }

    /**
     * The map is mutable, so the handler can add or change headers before the request is sent.
     */
    private fun onRequestHeaders(args: Array<Any>) {
        headersHandler.handleRequestHeaders(args[0] as MutableMap<String, MutableList<String>>)
    }

    private fun onResponseHeaders(args: Array<Any>) {
        val headers = args[0] as Map<String, List<String>>?
        if (null == headers) {
            Logger2.logDebug(TAG, "response headers are null")
        } else {
            headersHandler.handleResponseHeaders(headers)
        }
    }

    /**
     * shutdown() lets tasks already queued on the old executor finish, but it accepts no new ones.
     * The SupervisorJob keeps one failed block from cancelling the others, and ExceptionHandler
     * logs the failure.
     */
    private fun resetExecutor() {
        executor?.shutdown()
        executor = Executors.newSingleThreadExecutor().also {
            coroutineContext = SupervisorJob() + it.asCoroutineDispatcher() + ExceptionHandler()
        }
    }

    /**
     * The context carries its own SupervisorJob, so that job, not the job of scope, becomes the
     * parent of each launched coroutine.
     */
    private fun safeLaunch(block: suspend CoroutineScope.() -> Unit) {
        // This is true before the first connect and after disconnect has shut the executor down.
        if (null == executor || executor!!.isShutdown) {
            Logger2.logError(TAG, "safeLaunch: executor shutdown")
            return
        }
        coroutineContext?.apply {
            scope.launch(this) { block() }
        } ?: Logger2.logError(TAG, "safeLaunch: context not initiated")
    }

    fun connect() {
        Logger2.logDebug(TAG, "connect")
        resetExecutor()
        safeLaunch {
            val auth = authentication.authenticate() // suspend fun
            // A null result ends the attempt before any socket is created.
            if (auth == null) {
                listener?.onError("authentication failed")
                return@safeLaunch
            }
            val uri = uriProvider.getUri()
            Logger2.logDebug(TAG, auth.headersMap.keys.toString())
            val options = IO.Options().apply {
                timeout = CONNECT_TIMEOUT_MS
                reconnection = true
                forceNew = false
                // With multiplex off, this socket gets its own Manager instead of sharing one with
                // other sockets to the same host.
                multiplex = false
                path = uri.buildUpon()
                    .appendPath("socket.io")
                    .build().path
                // Each header value is sent as a single-element list.
                extraHeaders = auth.headersMap.map { (k, v) -> k to listOf(v) }.toMap()
            }
            val signalingNamespace = namespace.path2 + ":" + auth.accountIdValue
            val targetUrl = uri.buildUpon()
                .path(signalingNamespace)
                .build()
                .toString()

            // A socket left from an earlier connect (the room was left without a disconnect) is
            // closed, its listeners removed first, so its late events never reach this listener.
            socket?.let {
                it.off()
                it.disconnect()
            }
            // The field must be set before the subscribe methods run, because they act on socket.
            socket = IO.socket(targetUrl, options)

            Logger2.logDebug(TAG, "$signalingNamespace ${options.path}")
            subscribeToSocketEvents()
            subscribeToClientEvents()
            subscribeToTransportEvents()
            Logger2.logDebug(TAG, "connecting")
            // Connecting is asynchronous. The outcome arrives later through onConnect or
            // onConnectError.
            socket?.connect()
        }
    }

    fun disconnect() {
        Logger2.logDebug(TAG, "disconnect")
        // The executor is captured now, so the shutdown hits the executor this teardown runs on
        // and not one created by a later connect.
        val ownExecutor = executor
        safeLaunch {
            socket?.let {
                it.disconnect()
                it.off()
                // Clearing the field means a later connect finds no old socket to close.
                socket = null
            }
            Logger2.logDebug(TAG, "shutdown")
            ownExecutor?.shutdown()
        }
    }

    /**
     * The message must be JSON object text. A parse failure inside the coroutine goes to
     * ExceptionHandler, and nothing is sent.
     */
    fun sendMessage(
        event: String,
        message: String,
        onSuccess: (Array<out Any?>) -> Unit,
        onTimeout: () -> Unit
    ) {
        safeLaunch {
            // If there is no socket, nothing is emitted and neither callback ever runs.
            socket?.emit(
                event,
                JSONObject(message),
                AckCallback(
                    { onSuccessArgs -> safeLaunch { onSuccess(onSuccessArgs) } },
                    { safeLaunch { onTimeout() } }
                )
            )
        }
    }

    /**
     * Calls onTimeout if no ack arrives within CONNECT_TIMEOUT_MS.
     */
    private class AckCallback(
        val onSuccessCallback: (args: Array<out Any?>) -> Unit,
        val onTimeoutCallback: () -> Unit,
    ) : AckWithTimeout(CONNECT_TIMEOUT_MS) {
        override fun onSuccess(vararg args: Any?) {
            try {
                // Any exception thrown here is logged instead of propagating into the Socket.IO
                // thread.
                onSuccessCallback(args)
            } catch (e: Exception) {
                Logger2.logErrorWithException(TAG, "failed to handle response: ", e)
            }
        }

        override fun onTimeout() {
            Logger2.logDebug(TAG, "request timed out")
            onTimeoutCallback()
        }
    }

    /**
     * Only logs. Because the parent is a SupervisorJob, a failure does not cancel the other
     * coroutines launched by safeLaunch.
     */
    private class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val cause = exception.cause
            val message = exception.message
            Logger2.logError(TAG, "$exception :: $cause :: $message")
        }
    }
}
