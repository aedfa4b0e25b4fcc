package com.taldevo.webphone.services.notifications.logic

import android.content.Context
import android.os.Bundle
import app.backend.api.ApiError
import app.backend.api.PublishNotificationInvalidateRequest
import app.log.Logger2
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.session.NotificationSyncId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InvalidateTask(
    private val context: Context,
    private val backendClient: BackendApi2
) : NotificationTask {

    private val sessionClock = NotificationSyncId(context)

    override fun run(bundle: Bundle?, callback: NotificationTask.TaskCallback) {
        Logger2.logDebug(TAG, "execute")

        // Does nothing unless an invalidation is pending, and still completes the callback.
        if (!AppPreferences.isNotificationSyncIdInvalidated(context)) {
            callback.onComplete()
            return
        }

        // The flag is cleared before the request is sent. handleFailure sets it again, so a failed
        // send stays pending for the next run.
        AppPreferences.setNotificationSyncIdInvalidate(context, false)

        val syncId = sessionClock.getSyncId()
        val request = PublishNotificationInvalidateRequest(syncId)

        GlobalScope.launch(Dispatchers.IO) {
            val result = backendClient.submitFeedback(request)
            Logger2.logDebug(TAG, "result: $result")
            when (result) {
                is Result.Success -> {
                    Logger2.logDebug(TAG, "invalidated sync id: $syncId")
                    callback.onComplete()
                }
                is Result.Failure -> handleFailure(result.error, callback)
            }
        }
    }

    private fun handleFailure(apiError: ApiError, callback: NotificationTask.TaskCallback) {
        Logger2.logError(TAG, "failed to invalidate sync id. error: $apiError ")
        AppPreferences.setNotificationSyncIdInvalidate(context, true)
        // Gone gets the longer retry delay. Every other error is retried after the short one.
        InvalidateQueue(context).accept(
            when (apiError) {
                ApiError.HttpError.Gone -> InvalidateQueue.InvalidateType.LONG
                else -> InvalidateQueue.InvalidateType.SHORT
            }
        )
        // The callback completes on failure too. The retry comes from the enqueued job, not from
        // this task.
        callback.onComplete()
    }

    companion object {
        const val TAG = "InvalidateTask"
    }
}
