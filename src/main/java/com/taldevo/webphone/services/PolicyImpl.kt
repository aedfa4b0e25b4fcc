/*
 * Relays request events in both directions between a local request-state bus and an RPC peer.
 * Cancelled and Sent states from the bus become ResponseEvent and SendFilesEvent messages, pushed
 * through callbacks that the peer stored with the registerEventOn calls. Incoming response,
 * sendFiles and sendScreen calls publish Finished, Loaded and Idle states back onto the bus. Every
 * launch goes through a dispatcher built on the given looper's Handler, so that work runs on the
 * looper's thread. addListener starts the bus subscription and stop cancels it.
 */
package com.taldevo.webphone.services

import android.os.Handler
import android.os.Looper
import app.log.Logger2
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.policy.FileInfo
import com.taldevo.proto.rpc.services.policy.Policy
import com.taldevo.proto.rpc.services.policy.ResponseEvent
import com.taldevo.proto.rpc.services.policy.SendFilesEvent
import com.taldevo.proto.rpc.services.policy.SendScreenEvent
import com.taldevo.webphone.services.session.SessionController
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import transfer.requests.RequestFileInfo
import transfer.requests.RequestStateHolder

class PolicyImpl(
    private val policyEventBus: RequestStateHolder,
    looper: Looper
) : Policy(),
    SessionController {

    companion object {
        private const val TAG = "PolicyImpl"
    }

    /**
     * Despite its name this is a dispatcher, not a scope; each launch below passes it so the work
     * is posted to the looper thread.
     */
    private val scope = Handler(looper).asCoroutineDispatcher()
    /**
     * Both callbacks stay null until the peer registers; bus events raised before then are dropped
     * by the safe calls, not queued.
     */
    private var sendFilesCallback: RpcCallback<SendFilesEvent>? = null
    private var responseCallback: RpcCallback<ResponseEvent>? = null
    /**
     * Holds what the bus subscription returns; it stays null until addListener's coroutine has
     * run, and then stop has nothing to cancel.
     */
    private var job: Job? = null
    override fun addListener(listener: SessionController.SessionStopListener) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(TAG, "start")
            // onStopped is invoked right after subscribeEvents returns, inside the same launched
            // coroutine.
            subscribeEvents()
            listener.onStopped()
        }
    }

    private fun subscribeEvents() {
        // Each call overwrites this reference, so stop cancels only the latest subscription. Only
        // Cancelled and Sent are handled; the Finished, Loaded and Idle states this class
        // publishes itself fall through the when.
        job = policyEventBus.states.subscribe { event ->
            when (event) {
                is RequestStateHolder.RequestState.Cancelled -> handleAnswer(event.id, event.isCancelled)
                is RequestStateHolder.RequestState.Sent -> handleSendFiles(event)
            }
        }
    }

    /**
     * The Cancelled branch passes its isCancelled flag in as accepted, so the peer receives
     * accepted=true exactly when that flag is true.
     */
    private fun handleAnswer(id: String, accepted: Boolean) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(TAG, "event id: $id, accepted $accepted")
            responseCallback?.run(
                ResponseEvent.newBuilder()
                    .setAccepted(accepted)
                    .setId(id)
                    .build()
            )
        }
    }

    private fun handleSendFiles(event: RequestStateHolder.RequestState.Sent) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(TAG, "event send files id: ${event.id}")
            val sendFilesEvent = SendFilesEvent.newBuilder()
                .setId(event.id)
                .setName(event.name)
                .addAllFiles(
                    event.files.map {
                        // Maps each RequestFileInfo field by field, with sizeBytes going into
                        // size.
                        FileInfo.newBuilder()
                            .setFileName(it.fileName)
                            .setMimeType(it.mimeType)
                            .setSize(it.sizeBytes)
                            .build()
                    }
                ).build()

            sendFilesCallback?.run(sendFilesEvent)
        }
    }

    override fun registerEventOnResponse(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<ResponseEvent>?
    ) {
        // A later registration replaces the earlier callback, and a null done clears it.
        responseCallback = done
    }

    override fun registerEventOnSendFiles(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<SendFilesEvent>?
    ) {
        sendFilesCallback = done
    }

    override fun response(
        controller: RpcController?,
        request: ResponseEvent?,
        done: RpcCallback<Empty>?
    ) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(TAG, "response, id: ${request?.id}")
            // With a null request nothing is published, but done still runs so the caller gets its
            // Empty reply.
            request?.let {
                policyEventBus.states.publish(
                    RequestStateHolder.RequestState.Finished(
                        request.id,
                        request.accepted,

                    )
                )
            }
            done?.run(Empty.getDefaultInstance())
        }
    }

    override fun sendFiles(
        controller: RpcController?,
        request: SendFilesEvent?,
        done: RpcCallback<Empty>?
    ) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(TAG, "sendFiles, id: ${request?.id}")
            request?.let {
                // Rebuilds RequestFileInfo from the same three fields that handleSendFiles writes
                // out.
                policyEventBus.states.publish(
                    RequestStateHolder.RequestState.Loaded(
                        request.id,
                        request.name,
                        request.filesList.map { RequestFileInfo(it.fileName, it.mimeType, it.size) }
                    )
                )
            }
            done?.run(Empty.getDefaultInstance())
        }
    }

    override fun sendScreen(
        controller: RpcController?,
        request: SendScreenEvent?,
        done: RpcCallback<Empty>?
    ) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(TAG, "sendScreen, id: ${request?.id}")
            request?.let {
                // Only the request id is carried into the Idle state.
                policyEventBus.states.publish(
                    RequestStateHolder.RequestState.Idle(request.id)
                )
            }
            done?.run(Empty.getDefaultInstance())
        }
    }

    override fun stop() {
        // Cancelled at once on the calling thread, before the log is posted to the looper.
        job?.cancel()
        GlobalScope.launch(scope) {
            Logger2.logDebug(TAG, "stop")
        }
    }
}
