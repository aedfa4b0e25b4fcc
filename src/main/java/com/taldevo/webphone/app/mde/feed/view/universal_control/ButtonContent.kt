/*
 * Draws a semi-bold label from a string resource, coloured from the theme palette; as a RowScope
 * extension declared inside an object, callers must bring ButtonContent into scope, as
 * UniversalControlPanelLambdas does with with(ButtonContent).
 */
package com.taldevo.webphone.app.mde.feed.view.universal_control

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

internal object ButtonContent {
    @Composable
    internal fun RowScope.buildButtonLabel() {
        // Shared value for top and bottom padding, converted to 6 dp; the label gets no horizontal
        // padding.
        val hPadding = 6f
        Text(
            text = stringResource(R.string.bluetooth_action_disconnect),
            modifier = Modifier.padding(
                top = hPadding.dp,
                bottom = hPadding.dp,
            ),
            color = MaterialTheme.palette.buttonTextColor,
            style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}
