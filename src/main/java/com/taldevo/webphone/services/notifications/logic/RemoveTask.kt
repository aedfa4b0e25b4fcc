/*
 * Asks the backend to remove the notifications whose ids arrive in the EXTRA_IDS list. run builds
 * the request on the calling thread: the ids become JSON and are encrypted, then sent with a
 * header string and the NotificationSyncId sync id. Only submitReport runs on a GlobalScope IO
 * coroutine. A null bundle, a failed encryption or a failure result triggers a SHORT queue
 * invalidation, and every path that returns normally ends with onComplete.
 */
package com.taldevo.webphone.services.notifications.logic

import android.content.Context
import android.os.Bundle
import app.backend.api.ApiError
import app.backend.api.PublishNotificationRemovalRequest as PublishNotificationRemovalRequest2
import app.errorreporting.SentryErrorReporter
import app.log.Logger2
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.services.ServiceFactory
import com.taldevo.webphone.session.NotificationSyncId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class RemoveTask(
    private val context: Context,
    private val backendClient: BackendApi2
) : NotificationTask {

    companion object {
        const val TAG = "RemoveTask"
    }

    private val clock = NotificationSyncId(context)
    private val crypto = ServiceFactory()

    /**
     * JSONObject.accumulate stores a single id as a plain value and turns two or more into an
     * array: ["a"] gives {"ids":"a"}, ["a","b"] gives {"ids":["a","b"]}, and a null or empty list
     * gives {}.
     */
    private fun buildIdsJson(intent: Bundle): String {
        val ids = intent.getStringArrayList("EXTRA_IDS")
        Logger2.logDebug(TAG, "buildIds: count = ${ids?.size}, ids = ${Logger2.describe(ids?.joinToString(", "))}")
        var body = ""
        try {
            val idsJson = JSONObject()
            for (id in ids ?: emptyList<String>()) {
                idsJson.accumulate("ids", id)
            }
            body = idsJson.toString()
        } catch (e: JSONException) {
            SentryErrorReporter.getInstance().captureMessage("unable to build body: $e")
        }
        return body
    }

    private fun buildRemoveRequest(bundle: Bundle): PublishNotificationRemovalRequest2? {
        // This local shadows the clock field and holds the sync id read before encryption.
        val clock = clock.getSyncId()
        val service = crypto.createService()
        val encryptedExtra = mutableListOf<String>()
        val idsJson = buildIdsJson(bundle)
        val encryptedIds = service.encryptText(idsJson)

        if (encryptedIds == null) {
            Logger2.logDebug(TAG, "failed to encrypt ids")
            return null
        }
        // The list order is fixed: the encrypted ids at index 0, then the header JSON from the
        // same service at index 1.
        encryptedExtra.add(encryptedIds)
        encryptedExtra.add(service.createHeaderJson())

        return PublishNotificationRemovalRequest2(
            ids = encryptedExtra,
            syncId = clock
        )
    }

    /**
     * The error is only logged; no error handler is consulted, so every failed removal invalidates
     * the queue.
     */
    private fun handleFailure(error: ApiError?, callback: NotificationTask.TaskCallback) {
        Logger2.logError(TAG, "failed to remove notification $error")
        invalidateQueue(callback)
    }

    private fun invalidateQueue(callback: NotificationTask.TaskCallback) {
        Logger2.logError(TAG, "invalidating queue")
        InvalidateQueue(context).accept(InvalidateQueue.InvalidateType.SHORT)
        callback.onComplete()
    }

    override fun run(bundle: Bundle?, callback: NotificationTask.TaskCallback) {
        // Building and encrypting happen synchronously on the caller's thread; a null bundle or a
        // failed encryption invalidates the queue and completes before anything is launched.
        val publishNotificationRequest = bundle?.let { buildRemoveRequest(it) }
        if (publishNotificationRequest == null) {
            invalidateQueue(callback)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val result = backendClient.submitReport(publishNotificationRequest)
            Logger2.logDebug(TAG, "result: $result")
            when (result) {
                is Result.Success -> {
                    Logger2.logDebug(TAG, "removed notification successfully")
                    callback.onComplete()
                }
                is Result.Failure -> {
                    handleFailure(result.error, callback)
                }
            }
        }
    }
}
