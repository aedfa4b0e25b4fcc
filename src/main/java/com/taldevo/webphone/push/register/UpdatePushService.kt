package com.taldevo.webphone.push.register

import push.PushAnalytics
import analytics.PushReport
import com.taldevo.webphone.push.register.service.PushRegistrationService
import com.taldevo.webphone.push.register.test.PushRegistrationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log.Logger2

/**
 * Chooses between Firebase and the alternative push service by combining three availability checks
 * with the result of each registration attempt, and runs the whole decision as one coroutine on
 * the given scope.
 */
class UpdatePushService(
    private val googleServicesTest: PushRegistrationChecker,
    private val googleTest: PushRegistrationChecker,
    private val internetTest: PushRegistrationChecker,
    private val firebasePushService: PushRegistrationService,
    private val alternativePushService: PushRegistrationService,
    private val pushAnalyticsReport: PushAnalytics,
    private val coroutineScope: CoroutineScope = GlobalScope,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        const val TAG = "UpdatePushService"
    }

    /**
     * Written by each launchUpdate before any update call and read inside update; the field is
     * shared, so overlapping launches can see each other's flag.
     */
    private var forced = false

    /**
     * An exception thrown by a check or a service ends only that launched job and is logged here
     * instead of propagating.
     */
    private val coroutineContext = coroutineDispatcher +
        CoroutineExceptionHandler { _, exception ->
            Logger2.logError(TAG, "$exception :: ${exception.cause} :: ${exception.message}")
        }

    // Tries Firebase first and falls back to the alternative push service,
    // reporting why Firebase could not be used.
    fun launchUpdate(forced: Boolean = false) = coroutineScope.launch(coroutineContext) {
        Logger2.logDebug(TAG, "update, forced: $forced")
        // Must be set before the first update call, because update reads the field rather than a
        // parameter.
        this@UpdatePushService.forced = forced
        if (!googleServicesTest.checkAvailable()) {
            Logger2.logDebug(TAG, "play services not installed")
            update(alternativePushService, PushReport.FailureReason.NoGoogleServices)
        } else if (!update(firebasePushService)) {
            Logger2.logDebug(TAG, "first firebase attempt failed")
            // Without internet, no fallback is tried and nothing is reported.
            if (!internetTest.checkAvailable()) {
                Logger2.logDebug(TAG, "possibly failed because of network availability")
            } else if (!googleTest.checkAvailable()) {
                Logger2.logDebug(TAG, "firebase failed, internet working, google not accessible")
                update(alternativePushService, PushReport.FailureReason.NoGoogleConnectivity)
            } else {
                Logger2.logDebug(TAG, "firebase failed, google accessible, try firebase again")
                if (!update(firebasePushService)) {
                    update(alternativePushService, PushReport.FailureReason.NoFirebaseConnectivity)
                } else {
                    Logger2.logDebug(TAG, "second firebase attempt succeeded")
                }
            }
        } else {
            Logger2.logDebug(TAG, "updated firebase push token")
        }
    }

    /**
     * A non-null reason is reported as a failure under the service's name, and null as a success.
     * For example, falling back after NoGoogleServices reports a failure for the alternative
     * service.
     */
    private fun reportResult(name: String, reason: PushReport.FailureReason?) =
        reason?.let {
            pushAnalyticsReport.reportFailure(name, reason)
        } ?: pushAnalyticsReport.reportSuccess(name)

    private suspend fun update(
        pushService: PushRegistrationService,
        reason: PushReport.FailureReason? = null
    ): Boolean {
        Logger2.logDebug(TAG, "update ${pushService.javaClass.simpleName}")
        val token = pushService.fetchToken()
        Logger2.logDebug(TAG, "update, got token: $token")

        // A null token makes the caller move on to the next fallback step.
        if (token == null) {
            return false
        }

        // Registers and reports when forced or when isRegistered is true; otherwise nothing is
        // registered or reported, but the result is still true.
        if (forced || pushService.isRegistered()) {
            Logger2.logDebug(TAG, "token changed, update")
            pushService.register()
            reportResult(pushService.name, reason)
        }
        // True means only that a token was obtained.
        return true
    }
}
