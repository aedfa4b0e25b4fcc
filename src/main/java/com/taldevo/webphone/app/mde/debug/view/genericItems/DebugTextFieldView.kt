/*
 * Renders an editable debug text field that keeps its own edit state and passes each change
 * outward through setOption as a plain string.
 */
package com.taldevo.webphone.app.mde.debug.view.genericItems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

@Composable
fun DebugTextFieldView(
    modifier: Modifier = Modifier,
    initText: String,
    placeholder: String,
    title: String = "",
    setOption: (String) -> Unit
) {
    // TextFieldValue.Saver keeps text and cursor across recreation; initText seeds the state only
    // on first composition, so later initText values are not shown.
    var text by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(initText)) }

    TextField(
        modifier = modifier.padding(8.dp),
        value = text,
        label = {
            Text(title)
        },
        placeholder = {
            Text(placeholder)
        },
        onValueChange = {
            text = it
            setOption(text.text)
        }
    )
}
