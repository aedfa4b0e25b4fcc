/*
 * Holds four composable lambdas, each showing one sample bordered button with fixed text and a
 * click that does nothing. The first and third put the gray and strong gray variants in a centered
 * box with 10 dp padding. The second and fourth show those lambdas inside a Surface.
 */
package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberMaterialPalette

internal object BorderedButtonLambdas {
    /**
     * The background is transparent, so the button shows whatever lies behind the box. The text
     * uses the palette's button color and the theme's button style in bold.
     */
    val `borderedButtonLambda1`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            GrayBorderedButton(
                buttonText = "Bordered Button",
                onClick = {},
                textColor = MaterialTheme.rememberMaterialPalette().buttonColor(),
                textStyle = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Bold),
                buttonBackgroundColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                modifier = Modifier
            )
        }
    }
    /**
     * Surface paints the theme's surface color behind lambda 1, so the transparent button appears
     * on that color instead of the caller's background.
     */
    val `borderedButtonLambda2`: @Composable () -> Unit = {
        Surface(content = borderedButtonLambda1)
    }
    val `borderedButtonLambda3`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            // Takes the same arguments as lambda 1; only the button composable differs.
            StrongGrayBorderedButton(
                buttonText = "Bordered Button",
                onClick = {},
                textColor = MaterialTheme.rememberMaterialPalette().buttonColor(),
                textStyle = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Bold),
                buttonBackgroundColor = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                modifier = Modifier
            )
        }
    }
    /**
     * Surface-backed counterpart of lambda 3, built the same way as lambda 2.
     */
    val `borderedButtonLambda4`: @Composable () -> Unit = {
        Surface(content = borderedButtonLambda3)
    }
}
