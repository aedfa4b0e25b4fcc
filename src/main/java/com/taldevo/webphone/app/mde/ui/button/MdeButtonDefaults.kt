/*
 * Holds the shared Material button settings used by the button composables: one flat elevation and
 * three color sets taken from the themed palette. Each function is @Composable because it reads
 * MaterialTheme.palette during composition. So it must be called from composable code running
 * under the theme that provides that palette.
 */
package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

object MdeButtonDefaults {

    /**
     * Every state has zero elevation, so buttons cast no shadow and do not rise when pressed,
     * hovered or focused.
     */
    @Composable
    fun elevation(): ButtonElevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        hoveredElevation = 0.dp,
        focusedElevation = 0.dp,
        disabledElevation = 0.dp
    )

    /**
     * All three color sets share the same disabled palette entries, so disabled buttons look alike
     * whatever their role.
     */
    @Composable
    fun primaryColors(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.palette.primary,
        contentColor = MaterialTheme.palette.onPrimary,
        disabledBackgroundColor = MaterialTheme.palette.disabledBackground,
        disabledContentColor = MaterialTheme.palette.disabledContent
    )

    @Composable
    fun secondaryColors(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.palette.secondary,
        contentColor = MaterialTheme.palette.onSecondary,
        disabledBackgroundColor = MaterialTheme.palette.disabledBackground,
        disabledContentColor = MaterialTheme.palette.disabledContent
    )

    @Composable
    fun tertiaryColors(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.palette.tertiary,
        contentColor = MaterialTheme.palette.onSecondary,
        disabledBackgroundColor = MaterialTheme.palette.disabledBackground,
        disabledContentColor = MaterialTheme.palette.disabledContent
    )
}
