/*
 * Draws text buttons with an outline. BorderedButton wraps a Material Button and takes its border
 * from the caller, while the gray variants build a 1 dp border from the theme palette and pass
 * every other argument through to it unchanged. The previews render each variant inside MdeTheme
 * with default button colours and white text.
 */
package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette

@Composable
fun BorderedButton(
    buttonText: String,
    textColor: Color,
    textStyle: TextStyle,
    buttonBackgroundColor: ButtonColors,
    buttonBorder: BorderStroke,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Elevation always comes from MdeButtonDefaults, so callers cannot change it. Border, colours,
    // modifier and click handler are used exactly as given.
    Button(
        elevation = MdeButtonDefaults.elevation(),
        border = buttonBorder,
        colors = buttonBackgroundColor,
        onClick = onClick,
        modifier = modifier
    ) {
        // This 8 dp padding is applied on top of the Button's own content padding, so the text
        // sits further in on every side.
        Text(text = buttonText, color = textColor, modifier = Modifier.padding(8.dp), style = textStyle)
    }
}

@Composable
fun GrayBorderedButton(
    buttonText: String,
    textColor: Color,
    textStyle: TextStyle,
    buttonBackgroundColor: ButtonColors,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The palette is read during composition, so the border colour follows the current theme. Only
    // the colour comes from the theme; the width stays at 1 dp.
    val border = BorderStroke(1.dp, MaterialTheme.rememberPalette().grayBorder)

    BorderedButton(
        buttonText = buttonText,
        textColor = textColor,
        textStyle = textStyle,
        buttonBackgroundColor = buttonBackgroundColor,
        buttonBorder = border,
        modifier = modifier,
        onClick = onClick
    )
}

@Preview
@Composable
fun GrayBorderedButtonPreviewDark() {
    MdeTheme {
        GrayBorderedButton(
            buttonText = "Button",
            textColor = Color.White,
            textStyle = MaterialTheme.typography.button,
            buttonBackgroundColor = ButtonDefaults.buttonColors(),
            modifier = Modifier,
            onClick = {}
        )
    }
}

@Composable
fun StrongGrayBorderedButton(
    buttonText: String,
    textColor: Color,
    textStyle: TextStyle,
    buttonBackgroundColor: ButtonColors,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // This variant matches GrayBorderedButton except for the border colour, which comes from
    // strongGrayBorder instead of grayBorder.
    val border = BorderStroke(1.dp, MaterialTheme.rememberPalette().strongGrayBorder)

    BorderedButton(
        buttonText = buttonText,
        textColor = textColor,
        textStyle = textStyle,
        buttonBackgroundColor = buttonBackgroundColor,
        buttonBorder = border,
        modifier = modifier,
        onClick = onClick
    )
}

@Preview
@Composable
fun StrongBorderedButtonPreviewDark() {
    MdeTheme {
        // The Preview annotation adds no theme of its own, so MdeTheme supplies the palette that
        // this variant reads for its border.
        StrongGrayBorderedButton(
            buttonText = "Button",
            textColor = Color.White,
            textStyle = MaterialTheme.typography.button,
            buttonBackgroundColor = ButtonDefaults.buttonColors(),
            modifier = Modifier,
            onClick = {}
        )
    }
}
