/*
 * Composables that colour the hosting activity's status and navigation bars and set their icon
 * appearance. A themed wrapper takes both values from the current theme and palette. Each bar
 * function writes to the window inside SideEffect, so the write happens after every successful
 * recomposition. The write is skipped entirely in edit mode.
 */
package com.taldevo.webphone.app.mde.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.taldevo.webphone.app.mde.ui.theme.isLightTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette

@Composable
internal fun SystemNavigationBar(lightIcons: Boolean, color: Color) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            // The view's context must be the Activity itself; any other context type fails this
            // cast.
            val window = (view.context as Activity).window
            window.navigationBarColor = color.toArgb()
            // lightIcons is passed straight to isAppearanceLightNavigationBars, where true asks
            // for icons suited to a light bar background.
            WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars =
                lightIcons
        }
    }
}

@Composable
internal fun SystemStatusAndNavigationBars(lightIcons: Boolean, color: Color) {
    // Both bars receive the same colour and icon setting.
    SystemStatusBar(lightIcons, color)
    SystemNavigationBar(lightIcons, color)
}

@Composable
internal fun SystemStatusBar(lightIcons: Boolean, color: Color) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = color.toArgb()
            // Same flag handling as the navigation bar, here applied to the status bar.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                lightIcons
        }
    }
}

@Composable
internal fun ThemedSystemStatusAndNavigationBars() {
    // A light theme sets the light-appearance flag on both bars, and the colour comes from the
    // remembered palette.
    SystemStatusAndNavigationBars(isLightTheme(), rememberPalette().systemBarsColor)
}
