/*
 * Draws a low-emphasis text button with MdeButtonDefaults tertiary colors and the same label
 * styling as SecondaryButton, so labels match. It has no icon and no enabled flag, so it is always
 * clickable.
 */
package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme

@Composable
fun TertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TextButton(
        onClick = { onClick() },
        modifier = modifier,
        colors = MdeButtonDefaults.tertiaryColors()
    ) {
        Text(
            text = text, modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Medium),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Renders the button inside MdeTheme so the preview picks up the app's typography.
 */
@Preview
@Composable
fun TertiaryButtonPreview() =
    MdeTheme {
        TertiaryButton(text = "Tertiary")
    }
