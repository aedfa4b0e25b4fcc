@file:JvmName("CodeTyping")

package com.taldevo.webphone.backend

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.taldevo.webphone.app.mde.connect.pin.PinConnectEvent

/** The event the code field sends when the user has typed [text], cursor at its end. */
fun codeChanged(text: String): PinConnectEvent = PinConnectEvent.CodeChanged(TextFieldValue(text, TextRange(text.length)))
