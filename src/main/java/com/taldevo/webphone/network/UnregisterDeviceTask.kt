/*
 * Logs the device out through the backend. If the logout succeeds or fails with an OAuth error, it
 * wipes local state: pending auth, stored push and device tokens, telemetry state and the RTC
 * session, and finally runs the cleanup task. unregister reports whether that wipe happened.
 */
package com.taldevo.webphone.network

import android.content.Context
import app.backend.api.ApiError
import com.taldevo.utils.Task2
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.auth.AuthSession
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.session.RtcSession
import app.log.Logger2
import app.report.token.DeviceTelemetry

/**
 * Task to unregister the device from the backend.
 */
class UnregisterDeviceTask(
    private val context: Context,
    private val anonymousAuthHelper: AuthSession,
    private val unpairTask: Task2<Boolean>,
    private val session: RtcSession,
    private val backendClient: BackendApi2
) {

    private fun onUnpaired() {
        val deviceTelemetry = DeviceTelemetry(context)
        anonymousAuthHelper.cancelPending()
        AppPreferences.setFcmToken(context, null)
        AppPreferences.setPushyToken(context, null)
        AppPreferences.setDeviceToken(context, null)
        deviceTelemetry.clearDeviceState()
        session.endSession(true)
        // The cleanup task's Boolean result is ignored, and unregister's return value depends only
        // on the logout outcome.
        unpairTask.execute()
    }

    suspend fun unregister(): Boolean {
        var result = true

        when (val unregister = backendClient.logout()) {
            is Result.Success -> {
                Logger2.logDebug(TAG, "unpair success")
                onUnpaired()
            }
            is Result.Failure -> {
                Logger2.logError(TAG, "unregisterDevice failed: ${unregister.error}")
                result = false
                // An OAuth error is handled like success: local state is cleared and true is
                // returned. Any other failure leaves everything in place and returns false.
                if (unregister.error is ApiError.OAuthError) {
                    Logger2.logDebug(TAG, "token error")
                    result = true
                    onUnpaired()
                }
            }
        }

        return result
    }

    companion object {
        const val TAG = "UnregisterDeviceTask"
    }
}
