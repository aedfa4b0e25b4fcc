/*
 * Keeps a connect confirmation code and whether it is shown as Compose snapshot state, so
 * composables that read the getters recompose when either changes. Callers change the state only
 * through handleEvent: a show event stores the code and makes it visible, and a hide event puts
 * back the "-" placeholder and hides it.
 */
package com.taldevo.webphone.app.mde.connect

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.log.Logger2

class ConnectActivityViewModel : ViewModel() {

    /**
     * Starts hidden, and only a ConnectEventShow sets it to true.
     */
    private val confirmationVisibleState = mutableStateOf(false)
    private val confirmationTextState = mutableStateOf("-")

    fun getConfirmationText(): String {
        return confirmationTextState.value
    }

    fun getConfirmationVisible(): Boolean {
        return confirmationVisibleState.value
    }

    fun handleEvent(event: ConnectEvent) {
        Logger2.logDebug(TAG, "handleEvent: event $event")
        when (event) {
            is ConnectEvent.ConnectEventShow ->
                showConfirmation(event.code)
            ConnectEvent.ConnectEventHide ->
                hideConfirmation()
        }
    }

    private fun setConfirmationVisible(visible: Boolean) {
        confirmationVisibleState.value = visible
    }

    private fun setConfirmationText(text: String) {
        confirmationTextState.value = text
    }

    private fun showConfirmation(code: String) {
        Logger2.logDebug(TAG, "showConfirmation")
        // The code is written before the flag, so a reader that checks visibility first already
        // finds the new text.
        setConfirmationText(code)
        setConfirmationVisible(true)
    }

    private fun hideConfirmation() {
        Logger2.logDebug(TAG, "hideConfirmation")
        setConfirmationText("-")
        setConfirmationVisible(false)
    }

    companion object {
        const val TAG = "ConnectActivityViewModel"
    }
}
