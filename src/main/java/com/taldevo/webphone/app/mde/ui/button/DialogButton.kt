/*
 * Draws a one-line text button for dialogs. Its colors come from MdeButtonDefaults.tertiaryColors,
 * and its text uses the theme's button typography with a fixed size, weight, letter spacing and
 * line height.
 */
package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun DialogButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // wrapContentSize lets the button measure at its label's own size within the caller's modifier
    // constraints.
    TextButton(
        onClick = { onClick() },
        modifier = modifier.wrapContentSize(),
        colors = MdeButtonDefaults.tertiaryColors()
    ) {
        // A long label is cut to one line with an ellipsis instead of wrapping.
        Text(
            text = text,
            style = MaterialTheme.typography.button.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.1.sp,
                lineHeight = 16.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
