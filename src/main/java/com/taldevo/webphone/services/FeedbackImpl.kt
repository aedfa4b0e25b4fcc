/*
 * Serves the Feedback RPC and acts as a session controller with no real session. Each feedback
 * request answers that no feedback was triggered. addListener reports the session as stopped right
 * away, and stop only logs.
 */
package com.taldevo.webphone.services

import android.os.Handler
import android.os.Looper
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.feedback.Feedback
import com.taldevo.proto.rpc.services.feedback.TriggerFeedbackRequest
import com.taldevo.proto.rpc.services.feedback.TriggerFeedbackResponse
import com.taldevo.webphone.services.session.SessionController
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.log.Logger2

class FeedbackImpl(looper: Looper) : Feedback(), SessionController {
    /**
     * Coroutines on this dispatcher run on the thread of the looper given to the constructor, so
     * the RPC callback runs there, not on the caller's thread.
     */
    private val mainScope = Handler(looper).asCoroutineDispatcher()

    companion object {
        private const val TAG = "FeedbackImpl"
    }

    override fun triggerFeedback(
        controller: RpcController?,
        request: TriggerFeedbackRequest?,
        callback: RpcCallback<TriggerFeedbackResponse>?
    ) {
        GlobalScope.launch(mainScope) {
            Logger2.logDebug(TAG, "triggerFeedback")
            val response = TriggerFeedbackResponse.newBuilder().setDidTriggerFeedback(false).build()
            // With a null callback, the response is built and then dropped.
            callback?.run(response)
        }
    }

    override fun addListener(callback: SessionController.SessionStopListener) {
        Logger2.logDebug(TAG, "start")
        // Runs synchronously during registration, on the caller's thread, before addListener
        // returns.
        callback.onStopped()
    }

    override fun stop() {
        Logger2.logDebug(TAG, "stop")
    }
}
