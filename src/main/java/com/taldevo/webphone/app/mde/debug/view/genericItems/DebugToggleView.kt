/*
 * Draws a debug option row with a title on the left and a switch on the right; the switch keeps a
 * local copy of its checked value and reports each flip to the caller.
 */
package com.taldevo.webphone.app.mde.debug.view.genericItems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taldevo.webphone.app.mde.ui.theme.colors.appColors
import styles.SwitchStyles

@Composable
fun DebugToggleView(
    title: String,
    checked: Boolean,
    onCheckedChange: (checked: Boolean) -> Unit
) {
    // remember has no key, so checked only seeds this state; later checked values are not shown,
    // and the state is lost on recreation.
    val checkedState = remember { mutableStateOf(checked) }

    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all leftover width, pushing the switch to the row's end.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = MaterialTheme.appColors.textPrimary,
            fontSize = 16.sp
        )
        Switch(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onCheckedChange(it)
            },
            colors = SwitchStyles.colors()
        )
    }
}
