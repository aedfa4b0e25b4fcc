/*
 * Models the two user inputs that PinConnectViewModel.accept reacts to: code edits and back
 * presses.
 */
package com.taldevo.webphone.app.mde.connect.pin

import androidx.compose.ui.text.input.TextFieldValue

sealed class PinConnectEvent {
    class CodeChanged(val newCode: TextFieldValue) : PinConnectEvent()
    object BackPressed : PinConnectEvent()
}
