/*
 * Shows a themed checkbox with a text label in a vertically centred row. It keeps its own checked
 * state and reports each toggle to the caller.
 */
package com.taldevo.webphone.app.mde.debug.view.genericItems

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.taldevo.webphone.app.mde.ui.theme.colors.getLocalPalette

@Composable
fun DebugCheckBoxView(
    title: String,
    checked: Boolean,
    setCheck: (Boolean) -> Unit,
) {
    // The remembered state takes its value from checked only on first composition. Later changes
    // to the checked argument do not move the box, so only user taps change it.
    val checkedState = remember {
        mutableStateOf(checked)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                setCheck(checkedState.value)
            },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.getLocalPalette().primary,
                uncheckedColor = MaterialTheme.getLocalPalette().textSecondary,
            ),
        )
        Text(title)
    }
}
