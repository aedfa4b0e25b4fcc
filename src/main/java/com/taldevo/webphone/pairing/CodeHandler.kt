/*
 * Runs a device-code pairing flow in a single coroutine and reports the outcome through a
 * PairingController.PairingCallback. startPairing chains its steps in a fixed order: auth service
 * init, session cancel, device code request, pairing with the remote user code, polling until the
 * result is no longer pending, device registration, and finally a push update. Each Error or
 * Failure result ends the coroutine after a callback, while uncaught exceptions are only logged by
 * the context's handler. The launched job and the injected session holder are shared with dispose,
 * which cancels the job and disposes the session.
 */
package com.taldevo.webphone.pairing

import auth.model.AuthorizationError
import com.taldevo.signal.SignalException
import com.taldevo.webphone.backend.auth.AuthSessionHolder
import com.taldevo.webphone.backend.auth.request.AuthDeviceHandle
import com.taldevo.webphone.backend.auth.request.AuthDeviceResult
import com.taldevo.webphone.backend.auth.request.AuthInitConfig
import com.taldevo.webphone.backend.auth.request.AuthInitConfigResult
import com.taldevo.webphone.backend.auth.request.AuthPairHandler
import com.taldevo.webphone.backend.auth.request.AuthPairRequest
import com.taldevo.webphone.backend.auth.request.AuthPairResult
import com.taldevo.webphone.backend.auth.request.AuthPollHandler
import com.taldevo.webphone.backend.auth.request.AuthPollRequest
import com.taldevo.webphone.backend.auth.request.AuthPollResult
import com.taldevo.webphone.backend.auth.request.RegisterDeviceHandler
import com.taldevo.webphone.backend.auth.request.RegisterDeviceResult
import com.taldevo.webphone.push.register.UpdatePushService
import com.taldevo.webphone.utils.ExceptionInfo
import app.errorreporting.SentryErrorReporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger2
import net.openid.appauth.AuthorizationException

class CodeHandler(
    private val connectCodeType: PairingMode,
    private val updatePushService: UpdatePushService,
    private val authInitConfig: AuthInitConfig,
    private val authDeviceHandle: AuthDeviceHandle,
    private val authPair: AuthPairHandler,
    private val authPoll: AuthPollHandler,
    private val authState: AuthSessionHolder,
    private val registerDeviceHandle: RegisterDeviceHandler,
    private val coroutineScope: CoroutineScope = GlobalScope,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
) : PairingController {
    /**
     * Holds only the most recently launched pairing coroutine, so dispose cancels that one; a
     * second startPairing call replaces the reference.
     */
    private var job: Job? = null

    /**
     * Adds a handler to the dispatcher that logs any exception escaping the coroutine, including
     * its cause and message; such an exception reaches no callback.
     */
    private val coroutineContext: CoroutineContext =
        coroutineDispatcher + CoroutineExceptionHandler { _, exception ->
            val cause = exception.cause
            val message = exception.message
            Logger2.logError(
                TAG,
                "$exception :: $cause :: $message"
            )
        }

    override fun getMode(): PairingMode {
        return connectCodeType
    }

    override fun startPairing(remoteUserCode: String, callback: PairingController.PairingCallback) {
        // Launches on the injected scope (GlobalScope by default) with the given dispatcher (Main
        // by default); each await below suspends the coroutine until its request returns.
        job = coroutineScope.launch(coroutineContext) {
            val initConfig = authInitConfig.await()
            if (initConfig is AuthInitConfigResult.Error) {
                onAuthServiceInitFailed(initConfig.error, callback)
                return@launch
            }
            // Runs only after init succeeded, ending any session the holder still has before a new
            // device code is requested.
            authState.cancelSession()
            val authDeviceResult = authDeviceHandle.await()
            if (authDeviceResult is AuthDeviceResult.Failure) {
                callback.onFailure(authDeviceResult.error)
                return@launch
            }
            // The extractors return null for any result that is not Success; a null here ends the
            // coroutine without calling the callback.
            val deviceCode = extractAuthDeviceCode(authDeviceResult) ?: return@launch
            val userCode = extractAuthUserCode(authDeviceResult) ?: return@launch
            val authPairResult =
                authPair.await(
                    AuthPairRequest(
                        remoteUserCode = remoteUserCode,
                        userCode = userCode
                    )
                )
            if (authPairResult is AuthPairResult.Failure) {
                callback.onFailure(authPairResult.error)
                return@launch
            }
            // The pair result's accountId becomes the poll request's accountId, and its ownerSid
            // is the value onSuccess receives at the end.
            val pollDeviceCode = extractPollDeviceCode(authPairResult) ?: return@launch
            val pollUserCode = extractPollUserCode(authPairResult) ?: return@launch
            // The device result's userCode goes to the callback before polling starts.
            callback.onError(userCode)
            val authPollResult =
                executePoll(
                    AuthPollRequest(
                        deviceCode = deviceCode,
                        accountId = pollDeviceCode
                    )
                )
            if (authPollResult is AuthPollResult.Failure) {
                callback.onFailure(authPollResult.error)
                return@launch
            }
            // Reached only after polling returned a result that is neither Pending nor Failure.
            val registerDeviceResult = registerDeviceHandle.await()
            if (registerDeviceResult is RegisterDeviceResult.Failure) {
                onRegistrationFailed(registerDeviceResult.statusCode, registerDeviceResult.error, callback)
                return@launch
            }
            Logger2.logDebug(TAG, "device registered successfully")
            // The push update is launched with true before onSuccess is called.
            updatePushService.launchUpdate(true)
            callback.onSuccess(pollUserCode)
        }
    }

    // Repeats the poll request once per interval while the result is still pending.
    private suspend fun executePoll(pollRequest: AuthPollRequest): AuthPollResult {
        // The first request goes out without a delay. If the first two return Pending and the
        // third returns Success, the requests are sent at about 0, 1000 and 2000 ms. There is no
        // attempt limit: the loop ends only on a non-pending result, or when cancellation
        // interrupts the delay.
        var pollResult = authPoll.await(pollRequest)
        while (pollResult is AuthPollResult.Pending) {
            delay(POLL_INTERVAL_MS)
            pollResult = authPoll.await(pollRequest)
        }
        return pollResult
    }

    /**
     * Maps a Success pair result to its accountId and anything else to null.
     */
    private fun extractPollDeviceCode(pairResult: AuthPairResult): String? {
        if (pairResult !is AuthPairResult.Success) {
            return null
        }
        return pairResult.accountId
    }

    private fun extractAuthDeviceCode(deviceResult: AuthDeviceResult): String? {
        if (deviceResult !is AuthDeviceResult.Success) {
            return null
        }
        return deviceResult.deviceCode
    }

    private fun extractPollUserCode(pairResult: AuthPairResult): String? {
        if (pairResult !is AuthPairResult.Success) {
            return null
        }
        // The ownerSid is what startPairing later hands to onSuccess.
        return pairResult.ownerSid
    }

    private fun extractAuthUserCode(deviceResult: AuthDeviceResult): String? {
        if (deviceResult !is AuthDeviceResult.Success) {
            return null
        }
        return deviceResult.userCode
    }

    private fun onAuthServiceInitFailed(
        error: AuthorizationException,
        callback: PairingController.PairingCallback
    ) {
        Logger2.logErrorWithException(TAG, "authorization service init failed", error)
        // Only the network error code maps to NetworkError; every other init failure becomes
        // GeneralError.
        if (error.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code) {
            callback.onFailure(AuthorizationError.NetworkError)
        } else {
            callback.onFailure(AuthorizationError.GeneralError)
        }
    }

    private fun onRegistrationFailed(
        statusCode: Int,
        error: SignalException,
        callback: PairingController.PairingCallback
    ) {
        Logger2.logError(
            TAG,
            "failed registering device " + statusCode + ", message: " + ExceptionInfo(error).message()
        )
        // Cancels the session after polling succeeded but registration failed, then reports the
        // exception to Sentry and GeneralError to the callback.
        authState.cancelSession()
        val sentry = SentryErrorReporter.getInstance()
        sentry.captureException(error)
        callback.onFailure(AuthorizationError.GeneralError)
    }

    override fun dispose() {
        Logger2.logDebug(TAG, "dispose")
        // Cancelling stops a running poll at its next cancellable suspension, such as the delay.
        // The job is null if startPairing was never called, yet disposeSession still runs.
        job?.cancel()
        authState.disposeSession()
    }

    companion object {
        const val TAG = "CodeHandler"
        /**
         * One-second pause between poll requests.
         */
        private const val POLL_INTERVAL_MS = 1000L
    }
}
