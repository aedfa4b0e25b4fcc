/*
 * Resolves the ThemeResourceIds for the current theme setting and lets composables read the
 * provided set through LocalResources. The light setting gives the light ids and the dark setting
 * gives the dark ids. The system default follows the system dark flag, the same way the palette is
 * chosen.
 */
package com.taldevo.webphone.app.mde.ui.theme.resources

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.ThemeStateProvider
import kotlin.jvm.JvmName

/**
 * With no provider, readers get a default ThemeResourceIds(), not the light or the dark set.
 */
internal val LocalResources = compositionLocalOf { ThemeResourceIds() }

@Composable
internal fun getResources(
    context: Context = LocalContext.current,
    useSystemDefault: Boolean = LocalInspectionMode.current
): ThemeResourceIds {
    // Previews always take the system-default branch and never read the stored setting.
    val appTheme = if (useSystemDefault) {
        AppTheme.SYSTEM_DEFAULT
    } else {
        // Each call builds its own ThemeStateProvider from the given context.
        ThemeStateProvider(context).themeState.themeType
    }
    return when (appTheme) {
        AppTheme.MDE_LIGHT -> LightThemeResourceIds()
        AppTheme.MDE_DARK -> DarkThemeResourceIds()
        AppTheme.SYSTEM_DEFAULT -> if (isSystemInDarkTheme()) {
            DarkThemeResourceIds()
        } else {
            LightThemeResourceIds()
        }
    }
}

internal val MaterialTheme.resources: ThemeResourceIds
    @JvmName("getResources")
    @Composable
    @ReadOnlyComposable
    get() = LocalResources.current

/** The theme resources of the current theme setting (what MdeTheme provides). */
@Composable
fun rememberResources(): ThemeResourceIds = getResources()
