package com.taldevo.webphone.services.notifications.logic

import app.backend.api.PushAckRequest
import app.log.Logger2
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.backend.BackendApi2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AcknowledgePushTask(
    private val backendClient: BackendApi2
) {
    private val scope: CoroutineScope = GlobalScope
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Without this handler, an exception thrown inside the launched coroutine would reach the
     * thread's uncaught-exception handler. This handler only logs it.
     */
    private val context: CoroutineContext = dispatcher + CoroutineExceptionHandler { _, exception ->
        Logger2.logError("CodeHandler", "$exception :: ${exception.cause} :: ${exception.message}")
    }

    fun acknowledge(acknowledgePushRequest: PushAckRequest) {
        // Fire-and-forget: acknowledge returns before the request runs. Success and failure are
        // only logged, and a failed ack is not retried here.
        scope.launch(context) {
            when (val result = backendClient.acknowledgePush(acknowledgePushRequest)) {
                is Result.Success -> {
                    Logger2.logDebug(
                        TAG,
                        "successfully ack pushAckId = ${acknowledgePushRequest.pushAckId}"
                    )
                }
                is Result.Failure -> {
                    Logger2.logError(
                        TAG,
                        "failed to ack pushAckId = ${acknowledgePushRequest.pushAckId}, error: ${result.error}"
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "AcknowledgePushTask"
    }
}
