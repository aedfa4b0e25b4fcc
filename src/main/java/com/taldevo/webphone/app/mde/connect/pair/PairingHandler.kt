/*
 * Turns a scanned or typed pairing string into a pairing attempt and reports the outcome to a
 * PairView. navigateTo stores the view and runs one background coroutine. That coroutine extracts
 * the code, optionally gives feedback, asks the policy enforcer whether this device type may pair
 * and sends an analytics event. On approval it hands the code to the pairing controller with this
 * object as callback. Results return through onSuccess, onFailure and onError, and dispose stops
 * both the coroutine and the controller.
 */
package com.taldevo.webphone.app.mde.connect.pair

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.ScannedRole
import android.app.Activity
import android.content.Context
import auth.model.AuthorizationError
import com.taldevo.utils.VibrationHelper
import com.taldevo.webphone.applicationFeatures.FeatureSettings
import com.taldevo.webphone.backend.policy.PolicyEnforcer
import com.taldevo.webphone.pairing.PairingController
import com.taldevo.webphone.pairing.PairingMode
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.Logger2
import app.pairing.StringTransformer
import player.SoundMuteChecker
import player.SoundPlayer

class PairingHandler(
    private val context: Context,
    private val codeParser: StringTransformer,
    private val codeHandler: PairingController,
    private val policyEnforcer: PolicyEnforcer,
    private val analyticsReport: AnalyticsEventSender,
    private val featureProvider: FeatureSettings,
    private val player: SoundPlayer,
    private val soundConfig: SoundMuteChecker,
    private val autoPlayEnabled: Boolean
) : PairController, PairingController.PairingCallback {
    /**
     * Keys for result extras and result codes handed to PairView.finishWithResult; RESULT_FAILURE
     * is the code onFailure uses.
     */
    companion object {
        const val TAG = "PairingHandler"
        const val PAIRED_SID_EXTRA = "EXTRA_PAIRED_SID"
        const val DEVICE_ROLE_EXTRA = "EXTRA_DEVICE_ROLE"
        const val CODE_HANDLER_EXTRA = "EXTRA_CODE_HANDLER"
        const val ERROR_NAME_EXTRA = "EXTRA_ERROR_NAME"
        const val RESULT_FAILURE = 99
        const val RESULT_CANCELED = 100
        const val RESULT_RETRY = 101
        const val PHONE_ROLE = "phone"
        const val TABLET_ROLE = "tablet"
    }

    /**
     * Set by onCancel once feedback for an extracted code has been given; isPairing reports it.
     */
    private var codeParsed = false
    private var pairingCallback: PairView? = null
    /**
     * The running attempt, which navigateTo checks so that only one attempt runs at a time.
     */
    private var activeJob: Job? = null
    /**
     * Role approved by the policy check and copied into the success extras; it stays empty until
     * an approval arrives.
     */
    private var deviceRole: String = ""

    /**
     * Maps the role named in a denial to the error for the user, e.g. "tablet" gives NotTablet,
     * and any unknown role gives AuthorizationFailed.
     */
    private fun roleFromString(role: String): AuthorizationError {
        return when (role) {
            PHONE_ROLE -> AuthorizationError.NotPhone
            TABLET_ROLE -> AuthorizationError.NotTablet
            else -> AuthorizationError.AuthorizationFailed
        }
    }

    /**
     * Catches anything thrown inside the pairing coroutine and ends the attempt through onFailure,
     * so the view still finishes with RESULT_FAILURE: an unknown host becomes NetworkError, and
     * every other exception becomes InvalidResponse.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val cause = exception.cause
            val message = exception.message
            Logger2.logError(TAG, "$exception :: $cause :: $message")
            when (exception) {
                is UnknownHostException -> onFailure(AuthorizationError.NetworkError)
                else -> onFailure(AuthorizationError.InvalidResponse)
            }
        }
    }

    override fun onError(code: String) {
        Logger2.logDebug(TAG, "onShowConfirmation")
        pairingCallback?.showError(code)
    }

    override fun navigateTo(text: String, pairingCallback: PairView) {
        this.pairingCallback = pairingCallback
        Logger2.logDebug(TAG, "handle user code $text")
        // The view is replaced before this guard, so a call dropped here still sends the running
        // attempt's later results to the new view.
        if (activeJob?.isActive == true) {
            Logger2.logError(TAG, "running over active job")
            return
        }
        activeJob = GlobalScope.launch(Dispatchers.Default + exceptionHandler) {
            // Cleared so a role from an earlier attempt cannot end up in this attempt's success
            // extras.
            deviceRole = ""
            val code = codeParser.transform(text)
            // Feedback comes right after extraction and before the empty check, so it also fires
            // for text that yields no code.
            if (autoPlayEnabled) {
                onCancel()
            }
            if (code.isEmpty()) {
                Logger2.logDebug(TAG, "empty code")
                onFailure(AuthorizationError.GeneralError)
                return@launch
            }

            // Any result other than Denied counts as approval, and its role is both reported and
            // stored.
            val policyResult = policyEnforcer.verifyDeviceType(code)
            Logger2.logDebug(TAG, "policy enforcer result: $policyResult")
            when (policyResult) {
                is PolicyEnforcer.VerifyResult.Denied -> {
                    val reason = roleFromString(policyResult.role)
                    analyticsReport.sendRole(
                            AnalyticsEvent.DeviceRoleUnauthorizedForPairing,
                            ScannedRole(policyResult.role)
                    )
                    onFailure(reason)
                }
                else -> {
                    analyticsReport.sendRole(
                            AnalyticsEvent.DeviceRoleAuthorizedForPairing,
                            ScannedRole(policyResult.role)
                    )
                    deviceRole = policyResult.role
                    // Passing this object as callback routes the controller's outcome back to
                    // onSuccess, onFailure or onError.
                    codeHandler.startPairing(code, this@PairingHandler)
                }
            }
        }
    }

    override fun onCancel() {
        Logger2.logDebug(TAG, "onCodeParsed")
        VibrationHelper.vibrate2(context)
        if (featureProvider.isPlaySoundOnScanEnabled() && !soundConfig.isSoundMuted()) {
            player.playLastSound()
        }
        codeParsed = true
    }

    override fun isPairing(): Boolean {
        return codeParsed
    }

    /**
     * Cancelling the job stops a policy check still in flight, and clearing the reference lets the
     * next navigateTo start fresh.
     */
    override fun dispose() {
        Logger2.logDebug(TAG, "Disposed.")
        activeJob?.cancel()
        codeHandler.dispose()
        activeJob = null
    }

    /**
     * When called from navigateTo or the exception handler this runs on the coroutine's background
     * thread; the extras carry the controller's mode name and the error's text.
     */
    override fun onFailure(error: AuthorizationError) {
        Logger2.logDebug(TAG, "onFailure error:" + error.message)

        val extras = mapOf(
                CODE_HANDLER_EXTRA to codeHandler.mode.name,
                ERROR_NAME_EXTRA to error.toString()
        )
        pairingCallback?.finishWithResult(
                RESULT_FAILURE,
                extras
        )
    }

    override fun getType(): PairingMode {
        return codeHandler.mode
    }

    /**
     * The sid from the controller and the stored role go back with Activity.RESULT_OK.
     */
    override fun onSuccess(sid: String) {
        Logger2.logDebug(TAG, "received sid ${sid}")
        val extras = mapOf(
                PAIRED_SID_EXTRA to sid,
                DEVICE_ROLE_EXTRA to deviceRole
        )
        pairingCallback?.finishWithResult(
                Activity.RESULT_OK,
                extras
        )
    }
}
