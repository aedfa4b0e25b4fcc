package com.taldevo.webphone.push.register.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.log.Logger2
import app.token.TokenStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.taldevo.webphone.backend.SuspendCallWithParam
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * FCM (Firebase Cloud Messaging) implementation of push registration service.
 */
class FirebasePushService(
    private val lateResultCallback: (String?) -> Unit,
    private val tokenStore: TokenStore,
    private val updateFcmToken: SuspendCallWithParam<String, Boolean>
) : PushRegistrationService {

    override fun getName(): String = "fcm"
    private var pendingToken: String? = null
    /**
     * Lives on the main looper; its timeout message resumes the waiting fetchToken with null.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            completeToken(null)
        }
    }

    override fun isRegistered(): Boolean {
        // True only when a token was obtained and differs from the one last saved; false before
        // fetchToken succeeds.
        return pendingToken?.let {
            tokenStore.accessToken != it
        } ?: false
    }

    override suspend fun register() {
        pendingToken?.let { token ->
            val updated = updateFcmToken.await(token)
            Logger2.debug(TAG, "updated: $updated")
            // remember the token that was sent
            if (updated) {
                // Saved only on success, so after a failed update isRegistered stays true and the
                // next call retries.
                tokenStore.saveAccessToken(token)
            }
        }
    }

    override suspend fun fetchToken(): String? = suspendCoroutine { continuation ->
        pendingContinuation = continuation
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object : OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                if (!task.isSuccessful) {
                    Logger2.warn(TAG, "get token failed", task.exception)
                    completeToken(null) // Report error
                    return
                }
                // Kept even when it arrives after the timeout, so register can still send it.
                pendingToken = task.result
                Logger2.debug(TAG, "got token: $pendingToken")
                completeToken(pendingToken) // Resume coroutine process
            }
        })
        // Posted after the listener is attached. If 5000 ms pass first, fetchToken returns null and
        // a token arriving later reaches lateResultCallback.
        handler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, TOKEN_TIMEOUT_MILLIS)
    }

    private var pendingContinuation: Continuation<String?>? = null
    private fun completeToken(token: String?) {
        // Cancels the pending timeout so it cannot fire after a real result and report null.
        handler.removeMessages(TIMEOUT_MESSAGE)
        // Resume coroutine process, or hand a late result to the callback
        synchronized(this) {
            // Under the lock the continuation is read and cleared together, so it is resumed at
            // most once; any later result goes to lateResultCallback instead.
            val continuationTmp = pendingContinuation
            if (continuationTmp != null) {
                continuationTmp.resume(token)
            } else {
                lateResultCallback.invoke(token)
            }
            pendingContinuation = null
        }
    }

    companion object {
        const val TAG = "FirebasePushService"
        const val TIMEOUT_MESSAGE = 1
        const val TOKEN_TIMEOUT_MILLIS = 5000L
    }
}
