/*
 * Publishes an SMS push through the backend. sendMms optionally uploads the icon through
 * getIconUrl, builds a JSON body with buildBody, passes that body through a handler from
 * ServiceFactory, and sends the result with updateSettings under the id push_sms. If the icon is
 * missing or its upload fails, iconUrl is left empty and the send still goes ahead. Only a null
 * result from encryptBody ends the send early with false; a backend Failure is logged and passed
 * to PublishErrorHandler.
 */
package com.taldevo.webphone.services.sms.logic

import app.backend.api.PublishNotificationRequest as PublishNotificationRequest2
import app.errorreporting.SentryErrorReporter
import app.log.Logger2
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.services.ServiceFactory
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler
import org.json.JSONException
import org.json.JSONObject

class SmsPush(
    private val backendClient: BackendApi2,
    private val errorHandler: PublishErrorHandler
) : MmsSender {
    companion object {
        const val TAG = "SmsPush"
        const val PUSH_TYPE = "push_sms"
    }

    /**
     * One ServiceFactory is kept per SmsPush instance, and sendMms asks it for a new handler on
     * every call.
     */
    private val encryptionProvider: ServiceFactory = ServiceFactory()

    override suspend fun sendMms(
        title: String,
        message: String,
        extra: String,
        icon: ByteArray?
    ): Boolean {
        Logger2.logDebug(
            TAG,
            "push request: ${Logger2.describe("title: $title, message: $message, extra: $extra")}"
        )
        // The same handler is used for both the icon and the body within one send.
        val encryptionHandler = encryptionProvider.createService()
        // An empty string means no icon: a null icon, a null encryptIcon result, and a null or
        // empty result from getIconUrl all end up as "".
        val iconUrl: String = if (icon == null) {
            ""
        } else {
            val encryptedIcon = encryptionHandler.encryptIcon(icon)
            encryptedIcon?.let { getIconUrl(it) } ?: ""
        }
        val json =
            buildBody(PUSH_TYPE, title, message, extra, iconUrl)
        Logger2.logDebug(TAG, "push: ${Logger2.describe(json)}")
        // If buildBody caught a JSONException, the empty string it returned is still passed to
        // encryptBody here.
        val encryptedObjectResult: String? = encryptionHandler.encryptBody(json)
        // This null check is the only path that returns false.
        if (encryptedObjectResult == null) {
            Logger2.logError(TAG, "failed creating extra object")
            Logger2.logError(TAG, "failed to send sms push: failed creating extra object")
            return false
        }

        val updateSettingsRequest = PublishNotificationRequest2(
            id = PUSH_TYPE,
            extra = encryptedObjectResult
        )
        Logger2.logDebug(TAG, updateSettingsRequest.toString())
        val result = backendClient.updateSettings(updateSettingsRequest)
        Logger2.logDebug(TAG, "result: $result")
        // Both branches fall through to the final return, so a Failure is only logged and passed
        // to handleApiError.
        when (result) {
            is Result.Success -> Logger2.logDebug(TAG, "send sms push sent successfully")
            is Result.Failure -> {
                Logger2.logError(TAG, "failed to send sms push ${result.error}")
                errorHandler.handleApiError(result.error)
            }
        }

        return true
    }

    private fun buildBody(
        id: String,
        title: String,
        message: String,
        extra: String,
        iconUrl: String
    ): String {
        // Every value is a String; a JSONException is reported to Sentry and turned into an empty
        // body rather than thrown to sendMms.
        return try {
            JSONObject()
                .put("extra", if (extra.isEmpty()) "" else extra)
                .put("iconUrl", iconUrl)
                .put("title", title)
                .put("message", message)
                .put("id", id)
                .toString()
        } catch (e: JSONException) {
            SentryErrorReporter.getInstance()
                .captureMessage("unable to build body: $e")
            ""
        }
    }

    // Uploads encrypted icon, and returns a string containing the icon URL
    private suspend fun getIconUrl(encryptedIcon: ByteArray): String? {
        val result = backendClient.sendPayload(encryptedIcon)

        Logger2.logDebug(TAG, "getIconUrl: result = ${Logger2.describe(result)}")
        // A Success with non-null data gives data.url. A Success with null data, or a Failure,
        // gives "". A null url is passed on as null, and the elvis in sendMms turns it into "".
        val iconUrl: String? = when (result) {
            is Result.Success -> {
                val responseData = result.data
                if (responseData != null) {

                    Logger2.logDebug(TAG, "uploaded icon: ${responseData.url}")
                    responseData.url
                } else {
                    Logger2.logError(TAG, "failed to upload icon for sms response data is null")
                    ""
                }
            }
            is Result.Failure -> {
                Logger2.logError(TAG, "failed to upload icon for sms ${result.error}")
                ""
            }
        }

        return iconUrl
    }
}
