/*
 * Answers the reporting RPC service and the session controller on the thread of the given looper,
 * without changing any reporting setting. Every entry point posts its work to a dispatcher built
 * on that looper, so the stored trigger callback is only read or written on that one thread.
 * Change requests are logged and answered with an empty response. Session listeners are told right
 * away that the session has stopped.
 */
package com.taldevo.webphone.services

import android.os.Handler
import android.os.Looper
import app.log.Logger2
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.reporting.Reporting
import com.taldevo.proto.rpc.services.reporting.ReportingChangeRequest
import com.taldevo.proto.rpc.services.reporting.ReportingChangeResponse
import com.taldevo.proto.rpc.services.reporting.ReportingChangedEvent
import com.taldevo.webphone.services.session.SessionController
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * just a stub implementation - nothing to do here.
 */
class ReportingImpl(
    looper: Looper
) : Reporting(), SessionController {

    /**
     * Handler-backed dispatcher; every coroutine below runs on the looper thread through it.
     */
    private val scope = Handler(looper).asCoroutineDispatcher()
    private var triggerCallback: RpcCallback<ReportingChangedEvent>? = null

    companion object {
        private const val LOG_TAG = "ReportingImpl"
    }

    override fun addListener(callback: SessionController.SessionStopListener) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(LOG_TAG, "start")
            // onStopped is posted rather than called inline, so addListener returns before the
            // listener runs.
            callback.onStopped()
        }
    }

    override fun registerEventOnReportingChangedTrigger(
        controller: RpcController?,
        request: Empty?,
        done: RpcCallback<ReportingChangedEvent>?
    ) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(LOG_TAG, "registerEventOnReportingChangedTrigger")
            // Replaces any earlier registration; the done callback is kept and not answered here.
            triggerCallback = done
        }
    }

    override fun reportingChange(
        controller: RpcController?,
        request: ReportingChangeRequest?,
        done: RpcCallback<ReportingChangeResponse>?
    ) {
        GlobalScope.launch(scope) {
            Logger2.logDebug(
                LOG_TAG,
                "ignore reportingChange: " +
                    "isAnalyticsEnabled ${request?.analyticsReportingEnabled == true} " +
                    "isErrorReportingEnabled ${request?.errorReportingEnabled == true}"
            )
            val response = ReportingChangeResponse.newBuilder().build()
            // A null request logs both flags as false; if done is null, no response is sent.
            done?.run(response)
        }
    }

    override fun stop() {
        GlobalScope.launch(scope) {
            // Cleared on the looper thread, so it takes effect after any registration that was
            // posted earlier.
            triggerCallback = null
            Logger2.logDebug(LOG_TAG, "stop")
        }
    }
}
