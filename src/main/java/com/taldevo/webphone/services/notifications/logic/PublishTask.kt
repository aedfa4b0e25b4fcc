/*
 * Turns the extras of one Bundle into an encrypted publish request and sends it through
 * BackendApi2 on an IO coroutine. publishWithIcon first encrypts and uploads EXTRA_ICON when
 * present, then sendNotification builds the JSON body, encrypts it, stamps it with the
 * NotificationSyncId sync id and posts it. An icon that fails at any step only leaves iconUrl
 * empty. Success clears the invalidate preference; a failure goes to PublishErrorHandler and,
 * unless handled there, triggers a SHORT queue invalidation.
 */
package com.taldevo.webphone.services.notifications.logic

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.backend.api.ApiError
import app.backend.api.NotificationAction as NotificationAction2
import app.backend.api.PublishNotificationRequest as PublishNotificationRequest2
import app.errorreporting.SentryErrorReporter
import app.log.Logger2
import com.google.gson.Gson
import com.taldevo.common.services.notifications.NotificationsEntities
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.services.ServiceFactory
import com.taldevo.webphone.session.NotificationSyncId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/*
    Publishes a notification taken from the bundle extras: the encrypted icon is uploaded first,
    then the encrypted notification body is sent to the backend.
 */

class PublishTask(
    private val context: Context,
    private val backendClient: BackendApi2,
    private val errorHandler: PublishErrorHandler
) : NotificationTask {
    companion object {
        const val TAG = "PublishTask"
    }

    /**
     * A fresh service is created on each use, once for the icon and once for the body.
     */
    private val crypto = ServiceFactory()
    /**
     * Supplies the sync id stamped on every publish request.
     */
    private val clock = NotificationSyncId(context)

    /**
     * On a JSONException this reports to Sentry and returns an empty string, which buildRequest
     * still hands to encryption.
     */
    private fun buildNotificationJson(bundle: Bundle, iconUrl: String): String {
        var body = ""
        val title: String? = bundle.getString("EXTRA_TITLE")
        val message: String? = bundle.getString("EXTRA_MESSAGE")
        val packageName: String? = bundle.getString("EXTRA_PACKAGE")
        val extraData: String? = bundle.getString("EXTRA_DATA")
        val notificationUid: String? = bundle.getString("EXTRA_NOTIFICATION_UID")
        val actions = serializeActions(bundle)

        try {
            // A null or empty EXTRA_DATA is written as an empty string. actions is put as a
            // string, so it lands as JSON text nested inside this object, for example "[]" when
            // there are no actions.
            body = JSONObject()
                .put("extra", if (TextUtils.isEmpty(extraData)) "" else extraData).put("title", title).put("iconUrl", iconUrl)
                .put("message", message).put("packageName", packageName).put("id", notificationUid).put("actions", actions)
                .toString()
        } catch (e: JSONException) {
            SentryErrorReporter.getInstance().captureMessage("unable to build body: $e")
        }
        return body
    }

    /**
     * A null result makes publishWithIcon skip the upload and publish with no icon.
     */
    private fun encryptIcon(data: ByteArray): ByteArray? {
        return crypto.createService().encryptIcon(data)
    }

    /**
     * Returns null only when encryptBody yields null; sendNotification treats that as a local
     * failure that invalidates the queue.
     */
    private fun buildRequest(bundle: Bundle, iconUrl: String): PublishNotificationRequest2? {
        val cryptoService = crypto.createService()
        val notificationJson = buildNotificationJson(bundle, iconUrl)

        val encryptedPayload = cryptoService.encryptBody(notificationJson)
        if (encryptedPayload == null) {
            Logger2.logError(TAG, "failed creating extra object")
            return null
        }

        Logger2.logDebug(TAG, "buildRequest: extraLength = " + encryptedPayload.length)
        val syncId = clock.getSyncId()
        return PublishNotificationRequest2(
            extra = encryptedPayload,
            syncId = syncId
        )
    }

    /**
     * With no actions, or when reading the parcel throws, the result is "[]" at worst, because any
     * actions added before the failure are kept and still serialized.
     */
    private fun serializeActions(bundle: Bundle): String {
        val actionsList = ArrayList<NotificationAction2>()

        try {
            // The class loader must be set before getParcelableArrayList, or the bundle cannot
            // rebuild the NotificationsEntities.NotificationAction objects.
            bundle.classLoader = NotificationsEntities.NotificationAction::class.java.classLoader
            val actionsParcel: ArrayList<NotificationsEntities.NotificationAction>? =
                bundle.getParcelableArrayList("EXTRA_ACTIONS")
            if (actionsParcel != null && actionsParcel.size > 0) {
                for (action in actionsParcel) {
                    actionsList.add(
                        NotificationAction2(
                            id = action.id,
                            wearable = action.wearable,
                            name = action.name,
                            freeform = action.freeform,
                            choices = action.choices,
                            activity = action.activity
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            Logger2.logError(TAG, "BadParcelAction: $e")
            SentryErrorReporter.getInstance().captureMessage("BadParcelAction: $e")
        }

        return Gson().toJson(actionsList)
    }

    /**
     * A failure result or null response data gives an empty string, so publishing goes ahead
     * without an icon.
     */
    private suspend fun getIconUrl(encryptedData: ByteArray): String {
        var iconUrl = ""
        val result = backendClient.sendPayload(encryptedData)
        Logger2.logDebug(TAG, "getIconUrl: result = ${Logger2.describe(result)}")
        when (result) {
            is Result.Success -> {
                if (result.data != null) {
                    iconUrl = result.data.url
                    Logger2.logDebug(TAG, "uploaded icon: $iconUrl")
                } else {
                    Logger2.logError(TAG, "failed to upload icon for notification response data is null")
                }
            }
            is Result.Failure -> {
                Logger2.logError(TAG, "failed to upload icon for notification ${result.error}")
            }
        }
        return iconUrl
    }

    /**
     * A null error means the request could not be built locally. A non-null error first goes to
     * errorHandler; if that returns true the queue is left alone, otherwise it gets a SHORT
     * invalidation.
     */
    private fun handlePublishError(error: ApiError?) {
        if (error != null) {
            Logger2.logError(TAG, "failed to publish notification. Error: $error")
            if (errorHandler.handleApiError(error)) {
                return
            }
        }
        InvalidateQueue(context).accept(InvalidateQueue.InvalidateType.SHORT)
    }

    private fun onPublished() {
        Logger2.logDebug(TAG, "published notification successfully")
        // Only a successful publish resets this flag; failures leave it as it was.
        AppPreferences.setNotificationSyncIdInvalidate(context, false)
    }

    private suspend fun publishWithIcon(
        bundle: Bundle?,
        callback: NotificationTask.TaskCallback
    ) {
        // A null bundle completes without invalidating the queue, unlike a failed request.
        if (bundle == null) {
            Logger2.logError(TAG, "bundle is null")
            callback.onComplete()
            return
        }

        val rawIcon = bundle.getByteArray("EXTRA_ICON")
        val id = bundle.getString("EXTRA_NOTIFICATION_UID")
        Logger2.logDebug(TAG, "publishNotification. id = $id, iconLength = ${rawIcon?.size ?: "null"}")

        var iconUrl = ""
        // iconUrl stays empty unless both encryption and upload succeed.
        if (rawIcon != null) {
            val encryptedIcon = encryptIcon(rawIcon)
            if (encryptedIcon != null) {
                iconUrl = getIconUrl(encryptedIcon)
            }
        }
        sendNotification(bundle, iconUrl, callback)
    }

    /**
     * Each branch calls callback.onComplete once, after any error handling has run.
     */
    private suspend fun sendNotification(
        bundle: Bundle,
        iconUrl: String,
        callback: NotificationTask.TaskCallback
    ) {
        val request = buildRequest(bundle, iconUrl)
        if (request == null) {
            Logger2.logError(TAG, "failed creating extra object")
            Logger2.logError(TAG, "failed to publish notification: failed creating extra object")
            handlePublishError(null)
            callback.onComplete()
            return
        }

        val result = backendClient.updateSettings(request)
        Logger2.logDebug(TAG, "result: $result")
        when (result) {
            is Result.Success -> {
                onPublished()
                callback.onComplete()
            }
            is Result.Failure -> {
                handlePublishError(result.error)
                callback.onComplete()
            }
        }
    }
    /**
     * Returns at once; the work runs on a GlobalScope IO coroutine, so the callback fires on a
     * background thread, not the caller's.
     */
    override fun run(bundle: Bundle?, callback: NotificationTask.TaskCallback) {
        Logger2.logDebug(TAG, "execute")
        GlobalScope.launch(Dispatchers.IO) {
            publishWithIcon(bundle, callback)
        }
    }
}
