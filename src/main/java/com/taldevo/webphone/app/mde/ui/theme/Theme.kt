/*
 * Sets up the app's Compose theme. Unless it follows the system, which is the default in
 * inspection mode, it first makes sure the shared ThemeState is wired and initialized from the
 * application context. It then themes the system bars, provides the palette and resources as
 * composition locals, and wraps the content in MaterialTheme. isLightTheme turns the selected
 * AppTheme into a light or dark flag, and isDarkTheme negates it.
 */
package com.taldevo.webphone.app.mde.ui.theme

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.taldevo.webphone.app.mde.ui.ThemedSystemStatusAndNavigationBars
import com.taldevo.webphone.app.mde.ui.theme.colors.LocalPalette
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette
import com.taldevo.webphone.app.mde.ui.theme.colors.toMaterialColors
import com.taldevo.webphone.app.mde.ui.theme.resources.LocalResources
import com.taldevo.webphone.app.mde.ui.theme.resources.rememberResources
import fonts.typography
import shape.DefaultShape

/**
 * Wrapped compose theme, it exposes the palette, resources and Material theme
 * used in the android app.
 */

@Suppress("ModifierMissing")
@Composable
fun MdeTheme(
    followSystem: Boolean = LocalInspectionMode.current,
    content: @Composable () -> Unit,
) {
    // After its first complete run, initState returns early, so recomposing here does not reload
    // the theme or resend the start report.
    if (!followSystem) {
        val context = LocalContext.current.applicationContext
        ThemeStateProvider(context).themeState.initState()
    }
    ThemedSystemStatusAndNavigationBars()

    CompositionLocalProvider(
        LocalPalette provides rememberPalette(),
        LocalResources provides rememberResources(),
    ) {
        MaterialTheme(
            colors = toMaterialColors(isLightTheme(), rememberPalette()),
            typography = rememberPalette().typography(),
            shapes = DefaultShape,
            content = content,
        )
    }
}

/*
 * returns theme light or dark state
 */
@Composable
fun isLightTheme(
    followSystem: Boolean = LocalInspectionMode.current,
    context: Context = LocalContext.current,
): Boolean {
    // When following the system, stored state is skipped. Otherwise the provider returns the
    // singleton, wiring it first if needed. Reading the mutableStateOf-backed themeType subscribes
    // this composable, so a later updateThemeType recomposes it.
    return when (if (followSystem) AppTheme.SYSTEM_DEFAULT else ThemeStateProvider(context).themeState.themeType) {
        AppTheme.MDE_LIGHT -> true
        AppTheme.MDE_DARK -> false
        // SYSTEM_DEFAULT defers to the device, so dark mode on the device gives false.
        AppTheme.SYSTEM_DEFAULT -> !isSystemInDarkTheme()
    }
}

/*
 * returns theme dark state
 */
@Composable
fun isDarkTheme(): Boolean = !isLightTheme()
