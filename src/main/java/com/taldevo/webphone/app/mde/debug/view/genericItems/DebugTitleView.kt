/*
 * Shows a debug section heading in the app's primary text color with h6 typography.
 */
package com.taldevo.webphone.app.mde.debug.view.genericItems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.colors.appColors

@Composable
fun DebugTitleView(
    modifier: Modifier = Modifier,
    title: String
) {
    // The padding is chained after the caller's modifier, so the caller's modifiers apply first.
    Text(
        text = title,
        modifier = modifier.padding(8.dp),
        color = MaterialTheme.appColors.textPrimary,
        style = MaterialTheme.typography.h6
    )
}
