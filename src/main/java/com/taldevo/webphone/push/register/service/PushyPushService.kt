/*
 * Gets a Pushy device token and passes it to the backend. fetchToken must run first: it fills
 * pendingToken from the SDK's saved credentials or else from a fresh Pushy.register call, and
 * until then isRegistered is false and register does nothing. register sends pendingToken through
 * updatePushyToken and saves it as the refresh token only when that call returns true. Failures go
 * to the log, to Sentry and to an analytics event with Updated false.
 */
package com.taldevo.webphone.push.register.service

import android.content.Context
import app.errorreporting.SentryErrorReporter
import app.log.Logger2
import app.token.TokenStore
import com.taldevo.report.analytics.GuardedAnalyticsReporter
import com.taldevo.webphone.backend.SuspendCallWithParam
import me.pushy.sdk.Pushy
import me.pushy.sdk.util.exceptions.PushyException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Pushy implementation of push registration service.
 */
class PushyPushService(
    private val context: Context,
    private val tokenStore: TokenStore,
    private val analyticsReporter: GuardedAnalyticsReporter,
    private val updatePushyToken: SuspendCallWithParam<String, Boolean>
) : PushRegistrationService {

    override fun getName(): String = "pushy"
    private var pendingToken: String? = null

    private fun obtainToken(): String? {
        // Saved credentials are tried first, and Pushy.register runs only when they yield nothing;
        // a PushyException from it becomes null instead of propagating.
        return getRegisteredToken() ?: try {
            Pushy.register(context)
        } catch (e: PushyException) {
            Logger2.debug(TAG, "error getting pushy token: ${e.message}")
            null
        }
    }

    private fun getRegisteredToken(): String? {
        if (!Pushy.isRegistered(context)) {
            // Not registered - not reporting
            return null
        }
        val token = Pushy.getDeviceCredentials(context).token
        if (!token.isNullOrEmpty()) {
            return token
        }
        // Report registered fault (empty token)
        reportError("Received empty Pushy Token from credentials")
        return null
    }

    private fun reportEvent(updated: Boolean) {
        analyticsReporter.trackEventWithProperties("Pushy token updated", mapOf("Updated" to updated.toString()))
    }

    private fun reportError(message: String) {
        Logger2.error(TAG, message)
        SentryErrorReporter.getInstance().captureMessage(message)
        reportEvent(false)
    }

    private fun reportSuccess() {
        Logger2.debug(TAG, "Received Pushy token")
        reportEvent(true)
    }

    override fun isRegistered(): Boolean {
        return pendingToken?.let {
            // Compared with refreshToken, the value register saves, so true means the fetched
            // token differs from the last one the backend accepted.
            tokenStore.refreshToken != it
        } ?: false
    }

    override suspend fun register() {
        pendingToken?.let { token ->
            val updated = updatePushyToken.await(token)
            Logger2.debug(TAG, "updated: $updated")
            // remember the token that was sent
            if (updated) {
                tokenStore.saveRefreshToken(token)
            }
        }
    }

    /**
     * The continuation is resumed before the block returns, so the SDK calls inside obtainToken
     * run on the caller's thread.
     */
    override suspend fun fetchToken(): String? = suspendCoroutine { continuation ->
        pendingToken = obtainToken()
        Logger2.debug(TAG, "got token: $pendingToken")
        // Null and empty both count as failure. Together with getRegisteredToken's own report, a
        // fetch with empty saved credentials and a failing Pushy.register reports the error twice.
        if (pendingToken.isNullOrEmpty()) {
            reportError("Received empty Pushy Token")
            continuation.resume(null)
        } else {
            reportSuccess()
            continuation.resume(pendingToken)
        }
    }

    companion object {
        const val TAG = "PushyPushService"
    }
}
