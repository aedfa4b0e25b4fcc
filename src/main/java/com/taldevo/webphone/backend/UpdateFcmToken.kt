/*
 * Sends a new FCM push token to the backend from a coroutine. await checks authorization first,
 * then hands FcmTokenCallback to the request helper and suspends until that callback resumes it
 * with true on success or false on failure. An unauthorized user gets false without any request
 * being made.
 */
package com.taldevo.webphone.backend

import android.content.Context
import app.errorreporting.SentryErrorReporter
import app.log.Logger2
import com.taldevo.signal.SignalException
import com.taldevo.webphone.backend.BackendRequests.updateFcmToken
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.setup.SignalProgressCallback
import com.taldevo.webphone.utils.ExceptionInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UpdateFcmToken(private val context: Context) : SuspendCallWithParam<String, Boolean> {
  override suspend fun await(param: String): Boolean {
    return suspendCoroutine { cont ->
      val stateManager = AuthStateManager.getInstance(context)
      if (!stateManager.getAuthState().isAuthorized()) {
        Logger2.logDebug(TAG, "can't update fcm token, not authorized")
        cont.resume(false)
      } else {
        // The continuation must be resumed exactly once, and FcmTokenCallback does so from
        // whichever of its two methods the request invokes.
        updateFcmToken(context, param, FcmTokenCallback(cont))
      }
    }
  }

  private class FcmTokenCallback constructor(private val continuation: Continuation<Boolean>) :
    SignalProgressCallback<Void>() {
    override fun onSuccess(v: Void?, responseCode: Int, headers: Map<String?, List<String?>?>?) {
      Logger2.logDebug(TAG, "update fcm token success")
      continuation.resume(true)
    }

    override fun onFailure(
      exception: SignalException?,
      responseCode: Int,
      headers: Map<String?, List<String?>?>?
    ) {
      // The exception may be null, in which case the logged message and code read null.
      val exceptionInfo = exception?.let { ExceptionInfo(it) }
      Logger2.logError(
        TAG,
        "request failed: " + exceptionInfo?.message() + ", status code: " + responseCode + " :: " + exceptionInfo?.code()
      )
      // The caller gets false first, and the exception is then sent to Sentry for error reporting.
      continuation.resume(false)
      SentryErrorReporter.getInstance().captureException(exception)
    }
  }

  companion object {
    const val TAG = "UpdateFcmToken"
  }
}
