/*
 * Gets a Tencent push token and passes it to the backend. fetchToken first switches off SDK debug
 * and other-push channels. It then takes the SDK's saved token, or registers and waits for the
 * callback, and keeps the result in pendingToken; isRegistered and register act only once that is
 * set. register sends the token through updateTencentToken and stores it with saveIdToken only
 * when that call returns true. Failures go to the log, to Sentry and to an analytics event with
 * Updated false.
 */
package com.taldevo.webphone.push.register.service

import android.content.Context
import android.util.Log
import app.errorreporting.SentryErrorReporter
import app.log.Logger2
import app.token.TokenStore
import com.taldevo.report.analytics.GuardedAnalyticsReporter
import com.taldevo.webphone.backend.SuspendCallWithParam
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TencentPushService(
    private val context: Context,
    private val tokenStore: TokenStore,
    private val analyticsReporter: GuardedAnalyticsReporter,
    private val updateTencentToken: SuspendCallWithParam<String, Boolean>
) : PushRegistrationService {

    override fun getName(): String = "tencent"
    private var pendingToken: String? = null

    private fun getStoredToken(): String? {
        val token = XGPushConfig.getToken(context)
        if (!token.isNullOrEmpty()) {
            Logger2.debug(TAG, "Received Tencent Token from credentials: $token")
            return token
        }
        // Report registered fault (empty token)
        reportError("Received empty Tencent Token from credentials")
        return null
    }

    private suspend fun getTencentToken(): String? {
        // A missing saved token is reported as an error before the fallback runs, even when
        // registration then succeeds. For example, an empty saved token followed by a successful
        // callback logs one error and still returns the callback's token.
        return getStoredToken() ?: registerPush(context)?.toString()
    }

    // registers with Tencent push and suspends until the callback reports the token, or null on failure
    private suspend fun registerPush(context: Context): Any? = suspendCoroutine { continuation ->
        val registerCallback = TencentRegisterCallback(continuation)
        XGPushManager.registerPush(context, registerCallback)
    }

    /**
     * Each instance resumes its continuation exactly once; a second callback on the same instance
     * would make resume throw IllegalStateException.
     */
    class TencentRegisterCallback(
        private val continuation: Continuation<Any?>
    ) : XGIOperateCallback {
        override fun onSuccess(data: Any, i: Int) {
            Log.d(TAG, "The registration is successful, the device token is：$data")
            // The token arrives as Any, and getTencentToken turns it into a String with toString.
            continuation.resume(data)
        }

        override fun onFail(data: Any, errCode: Int, msg: String) {
            Log.d(TAG, "Registration failed, error code：$errCode ,error message：$msg")
            continuation.resume(null)
        }
    }

    private fun reportEvent(updated: Boolean) {
        analyticsReporter.trackEventWithProperties("Tencent token updated", mapOf("Updated" to updated.toString()))
    }

    private fun reportError(message: String) {
        Logger2.error(TAG, message)
        SentryErrorReporter.getInstance().captureMessage(message)
        reportEvent(false)
    }

    private fun reportSuccess() {
        Logger2.debug(TAG, "Received Tencent token")
        reportEvent(true)
    }

    private fun configurePush(context: Context) {
        Logger2.debug(TAG, "setting Tencent config")
        XGPushConfig.enableDebug(context, false)
        XGPushConfig.enableOtherPush(context, false)
    }

    /**
     * False until fetchToken has set a token.
     */
    override fun isRegistered(): Boolean {
        return pendingToken?.let {
            tokenStore.userId != it
        } ?: false
    }

    override suspend fun register() {
        pendingToken?.let { token ->
            val updated = updateTencentToken.await(token)
            Logger2.debug(TAG, "updated: $updated")
            // remember the token that was sent
            if (updated) {
                tokenStore.saveIdToken(token)
            }
        }
    }

    override suspend fun fetchToken(): String? {
        // Runs on every fetchToken, before any token is read or requested.
        configurePush(context)
        pendingToken = getTencentToken()
        Logger2.debug(TAG, "got token: $pendingToken")
        return if (pendingToken.isNullOrEmpty()) {
            reportError("Received empty Tencent Token")
            null
        } else {
            // When the token differs from tokenStore.userId, registration is requested again and
            // fetchToken waits for that callback. Its result is discarded, so pendingToken keeps
            // the earlier value.
            if (this.isRegistered()) {
                Logger2.debug(TAG, "token changed, register to tencent again")
                registerPush(context)
            }
            reportSuccess()
            pendingToken
        }
    }

    companion object {
        const val TAG = "TencentPushService"
    }
}
