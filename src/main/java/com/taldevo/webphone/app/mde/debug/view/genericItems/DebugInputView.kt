/*
 * Shows a titled text field with a button beside it. Typing only updates local state, and the
 * current text reaches the caller only when the button is pressed.
 */
package com.taldevo.webphone.app.mde.debug.view.genericItems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton
import com.taldevo.webphone.app.mde.ui.theme.colors.getLocalPalette

@Composable
fun DebugInputView(
    title: String,
    initText: String,
    btnTitle: String,
    inputCallback: (String) -> Unit,
) {
    // rememberSaveable with TextFieldValue.Saver keeps the typed text and cursor across recreation
    // such as rotation. initText sets only the first value, so changing it later leaves the field
    // as it is.
    var inputText by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(initText)) }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.getLocalPalette().textPrimary,
            fontSize = 16.sp,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = inputText,
                onValueChange = { inputText = it },
                modifier = Modifier
                    .weight(weight = 1f),
            )
            PrimaryButton(
                text = btnTitle,
                modifier = Modifier.wrapContentSize().padding(start = 8.dp),
                onClick = {
                    inputCallback(inputText.text)
                },
            )
        }
    }
}
