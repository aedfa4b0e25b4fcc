/*
 * Drives the code-entry screen: it takes PinConnectEvent values through accept, keeps the typed
 * code, a loading flag and a rejected flag in Compose state for the UI to read, and submits a full
 * code to the pairing controller. Edits are filtered to upper-case letters and capped at
 * CODE_LENGTH, and a complete code goes to PairController.navigateTo with this object as the
 * PairView. The controller answers through finishWithResult, which resets the loading flag and the
 * code. It then either forwards success to the ConnectListener or maps the error name to a toast,
 * an unsupported-device result or the rejected state.
 */
package com.taldevo.webphone.app.mde.connect.pin

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import auth.model.AuthorizationError
import com.taldevo.webphone.app.mde.connect.ConnectError
import com.taldevo.webphone.app.mde.connect.ConnectListener
import com.taldevo.webphone.app.mde.connect.pair.PairController
import com.taldevo.webphone.app.mde.connect.pair.PairView
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import device.DeviceCategoryProvider
import app.log.Logger2

class PinConnectViewModel(
    private var pairingHandler: PairController,
    private val analyticsReport: AnalyticsEventSender,
    private val connectResultListener: ConnectListener,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider,
    private val toastLauncher: ToastLauncher
) : ViewModel(), PinCodeScreen, PairView {

    companion object {
        const val TAG = "PinConnectViewModel"
        const val CODE_LENGTH = 8
    }

    private val rejectedFlag = mutableStateOf(false)
    val rejected: State<Boolean>
        get() = rejectedFlag

    private val loadingFlag = mutableStateOf(false)
    val loading: State<Boolean>
        get() = loadingFlag

    private var pendingCode = ""

    private val codeState = mutableStateOf(TextFieldValue(""))
    val code: TextFieldValue
        get() = codeState.value
    override fun getUiModel(): Orientation2 {
        return deviceOrientationProvider.orientation
    }

    override fun isLoading(): Boolean {
        return deviceCategoryProvider.isTablet()
    }

    override fun showError(codeToConfirm: String) {
        pendingCode = codeToConfirm
        connectResultListener.onError(codeToConfirm)
    }

    fun setPairingHandler(pairingHandler: PairController) {
        this.pairingHandler = pairingHandler
    }

    override fun accept(event: PinConnectEvent) {
        Logger2.logDebug(TAG, "handleEvent ${event}")
        if (event is PinConnectEvent.BackPressed) {
            backPressed()
        } else if (event is PinConnectEvent.CodeChanged) {
            onValueChange(event.newCode)
        }
    }

    private fun backPressed() {
        Logger2.logDebug(TAG, "backPressed")
        analyticsReport.send(AnalyticsEvent.CodeEntryBackTapped)
        // Back reports result code 0 to the listener, whatever the code entry currently holds.
        connectResultListener.onResult(0)
    }

    private fun filterCode(s: String): String {
        // Drops every character outside A–Z, so lower-case letters, digits and symbols vanish; for
        // example "ab-CD1" becomes "CD".
        return Regex("[^A-Z]").replace(s, "")
    }

    private fun clearTextCode() {
        Logger2.logDebug(TAG, "clearTextCode")
        setCode(TextFieldValue(""))
    }

    private fun handleCode() {
        Logger2.logDebug(TAG, "handleCode: ${code.text}")
        analyticsReport.send(AnalyticsEvent.CodeEntryFilled)
        // Passing this as the PairView makes the controller report the outcome back through
        // finishWithResult.
        pairingHandler.navigateTo(code.text, this)
        showLoading()
    }

    private fun onValueChange(newValue: TextFieldValue) {
        Logger2.logDebug(TAG, "onValueChange: $newValue")
        // Identical text means only the selection or composition changed, so the value is stored
        // without filtering and is never resubmitted.
        if (newValue.text == code.text) {
            setCode(newValue)
            Logger2.logDebug(TAG, "onValueChange: old code")
            return
        }
        // A rejected state is cleared as soon as the user changes the text.
        if (rejected.value) {
            onTyping()
        }
        // Input longer than eight characters, such as a nine-character paste, is ignored entirely
        // and the previous code stays in place.
        if (newValue.text.length <= CODE_LENGTH) {
            setCode(newValue.copy(text = filterCode(newValue.text)))
        }

        // A full-length code is submitted right away
        if (newValue.text.length == CODE_LENGTH && code.text.length == CODE_LENGTH) {
            Logger2.logDebug(TAG, "onValueChange: max length")
            handleCode()
        }
    }

    private fun setCode(value: TextFieldValue) {
        codeState.value = value
    }

    private fun handleRejected() {
        analyticsReport.send(AnalyticsEvent.CodeEntryRejected)
        // The flag stays true until the next edit that changes the text.
        rejectedFlag.value = true
        connectResultListener.onComplete()
    }

    private fun showLoading() {
        Logger2.logDebug(TAG, "showLoading")
        loadingFlag.value = true
    }

    private fun showNetworkError() {
        toastLauncher.show(ConnectError.NetworkError)
    }

    private fun showDeviceNotSupported(map: Map<String, String>?) {
        connectResultListener.onResult(99, map)
    }

    private fun onTyping() {
        Logger2.logDebug(TAG, "typing")
        rejectedFlag.value = false
    }

    override fun finishWithResult(resultCode: Int, extras: Map<String, String>?) {
        Logger2.logDebug(TAG, "finishWithResult")
        // Loading and the typed code are reset on every outcome, so a retry starts from an empty
        // field.
        loadingFlag.value = false
        clearTextCode()
        // -1 is the success code; any other value is looked up by the error name stored in the
        // extras.
        if (resultCode != -1) {
            val error = extras?.get("EXTRA_ERROR_NAME")
            Logger2.logDebug(TAG, "showError: $error")
            when (error) {
                AuthorizationError.NetworkError.toString() -> showNetworkError()
                AuthorizationError.NotPhone.toString(),
                AuthorizationError.NotTablet.toString() -> {
                    showDeviceNotSupported(extras)
                }

                else -> handleRejected()
            }
        } else {
            // On success the extras are passed on as a map built with toMap.
            connectResultListener.onResult(resultCode, extras?.toMap())
        }
    }
}
