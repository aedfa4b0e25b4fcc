/*
 * Draws one cell of a code-entry row. A cell holding a character shows it as a large digit, and an
 * empty cell shows a tinted cross icon. Both previews wrap the cell in MdeTheme because the cell
 * reads its colors and typography from the theme.
 */
package com.taldevo.webphone.app.mde.connect.pin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.nonScaledSp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.mdeColors
import typography.codeDigit

@Composable
fun CodeCellView(character: Char? = null) {
    // The content is centered in a box sized 30 by 36 dp, so a digit and the icon sit in the same
    // spot.
    Box(
        modifier = Modifier
            .size(height = 36.dp, width = 30.dp)
            .height(80.dp),
        contentAlignment = Alignment.Center
    ) {
        // An empty cell shows the placeholder icon instead of a digit
        if (character != null) {
            TextCellView(character)
        } else {
            IconCellView()
        }
    }
}

@Composable
fun IconCellView() {
    // The tint comes from the theme's mdeColors, so the icon follows the active palette.
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_cross),
        contentDescription = "",
        tint = MaterialTheme.mdeColors.iconTint
    )
}

@Composable
@Preview
fun PreviewNoText() {
    MdeTheme {
        CodeCellView()
    }
}

@Composable
@Preview
fun PreviewWithText() {
    MdeTheme {
        CodeCellView('8')
    }
}

@Composable
fun TextCellView(character: Char) {
    // The graphics layer moves the drawn glyph up 5 pixels without changing the layout size. The
    // copy keeps the codeDigit style but replaces its font size with 40.
    Text(
        modifier = Modifier
            .graphicsLayer(translationY = -5f),
        text = character.toString(),
        style = MaterialTheme.typography.codeDigit.copy(
            fontSize = 40.0f.nonScaledSp
        ),
        color = MaterialTheme.mdeColors.codeText,
        textAlign = TextAlign.Center
    )
}
