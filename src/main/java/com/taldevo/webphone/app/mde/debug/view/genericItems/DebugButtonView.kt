/*
 * Wraps PrimaryButton, adding 16dp horizontal and 8dp vertical padding to the caller's modifier
 * and passing each click to the given callback.
 */
package com.taldevo.webphone.app.mde.debug.view.genericItems

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.button.PrimaryButton

@Composable
fun DebugButtonView(
    modifier: Modifier = Modifier,
    title: String,
    callback: () -> Unit,
) {
    PrimaryButton(title, modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        callback()
    }
}
