/*
 * Registers this Android device with the backend and turns the callback-based BackendRequests call
 * into a suspending one. await builds a request from the fixed OS name, the device name and the
 * extra info given to the constructor. It then hands BackendRequests a RegisterDeviceCallback that
 * holds the continuation. The callback resumes that continuation with Success or with Failure, and
 * the suspended caller receives that value.
 */
package com.taldevo.webphone.backend.auth.request

import android.content.Context
import app.log.Logger2
import com.taldevo.signal.SignalException
import com.taldevo.signal.model.RegisterDeviceRequest
import com.taldevo.signal.model.RegisterDeviceResponse
import com.taldevo.webphone.backend.BackendRequests
import com.taldevo.webphone.backend.SuspendCall
import com.taldevo.webphone.session.AndroidDeviceNameSource
import com.taldevo.webphone.setup.SignalProgressCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RegisterDeviceHandler(
    private val context: Context,
    private val deviceExtraInfo: String
) : SuspendCall<RegisterDeviceResult> {
    override suspend fun await(): RegisterDeviceResult {
        // suspendCoroutine cannot be cancelled, so cancelling the caller neither stops the request
        // nor resumes early. Resuming the same continuation a second time throws
        // IllegalStateException.
        return suspendCoroutine { continuation ->
            Logger2.debug(TAG, "execute")
            BackendRequests.registerDevice(
                context,
                RegisterDeviceRequest()
                    .withOs("Android")
                    .withName(AndroidDeviceNameSource().getName())
                    .withExtraInfo(deviceExtraInfo),
                RegisterDeviceCallback(continuation)
            )
        }
    }

    class RegisterDeviceCallback(
        private val continuation: Continuation<RegisterDeviceResult>
    ) : SignalProgressCallback<RegisterDeviceResponse>() {
        override fun onFailure(e: SignalException, statusCode: Int, headers: MutableMap<String, MutableList<String>>?) {
            Logger2.debug(TAG, "execute: onFailure")
            // The exception and status code are kept so the caller can tell what kind of failure
            // occurred.
            continuation.resume(RegisterDeviceResult.Failure(e, statusCode))
        }

        override fun onSuccess(
            response: RegisterDeviceResponse?,
            statusCode: Int,
            headers: MutableMap<String, MutableList<String>>?
        ) {
            Logger2.debug(TAG, "execute: onSuccess")
            // The response body is dropped; callers only learn that registration succeeded.
            continuation.resume(RegisterDeviceResult.Success)
        }
    }

    companion object {
        const val TAG = "RegisterDeviceHandle"
    }
}
