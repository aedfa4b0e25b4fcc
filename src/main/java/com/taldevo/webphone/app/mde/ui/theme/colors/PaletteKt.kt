/*
 * Chooses a Palette from the stored theme setting or the system dark mode. It also exposes the
 * provided palette through LocalPalette under several MaterialTheme accessor names. getPalette
 * resolves the setting each time it runs. The receiver accessors only read the composition local,
 * so outside any provider they return the default Palette().
 */
package com.taldevo.webphone.app.mde.ui.theme.colors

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
 * The default factory builds a fresh Palette() whenever no provider sits above the reader.
 */
internal val LocalPalette = compositionLocalOf { Palette() }

@Composable
internal fun getPalette(
    context: Context = LocalContext.current,
    useSystemDefault: Boolean = LocalInspectionMode.current
): Palette {
    // In inspection mode, as in previews, the stored setting is skipped and the system dark flag
    // decides.
    val appTheme = if (useSystemDefault) {
        AppTheme.SYSTEM_DEFAULT
    } else {
        // A new ThemeStateProvider is built on every call, so the setting is read anew each time.
        ThemeStateProvider(context).themeState.themeType
    }
    return when (appTheme) {
        AppTheme.MDE_LIGHT -> LightPalette()
        AppTheme.MDE_DARK -> MdeColors()
        // System dark mode gets MdeColors, the same palette as MDE_DARK. Otherwise it gets
        // LightPalette.
        AppTheme.SYSTEM_DEFAULT -> if (isSystemInDarkTheme()) {
            MdeColors()
        } else {
            LightPalette()
        }
    }
}

internal val MaterialTheme.palette: Palette
    /**
     * Fixes the getter's JVM name to getPalette, the same name as the function above. The two
     * differ in parameters.
     */
    @JvmName("getPalette")
    @Composable
    @ReadOnlyComposable
    get() = LocalPalette.current

/** The palette of the current theme setting (what MdeTheme provides). */
@Composable
fun rememberPalette(): Palette = getPalette()

// Accessors of the provided palette, under the names the screens use.
val MaterialTheme.currentPalette: Palette
    @Composable @ReadOnlyComposable get() = LocalPalette.current
val MaterialTheme.colorPalette: Palette
    @Composable @ReadOnlyComposable get() = LocalPalette.current
val MaterialTheme.extendedColors: Palette
    @Composable @ReadOnlyComposable get() = LocalPalette.current
val MaterialTheme.appColors: Palette
    @Composable @ReadOnlyComposable get() = LocalPalette.current
val MaterialTheme.mdeColors: Palette
    @Composable @ReadOnlyComposable get() = LocalPalette.current

@Composable @ReadOnlyComposable
fun MaterialTheme.getLocalPalette(): Palette = LocalPalette.current

/**
 * This shares a name with the top-level rememberPalette. Unlike that function, it does not resolve
 * the theme setting and only reads LocalPalette.
 */
@Composable @ReadOnlyComposable
fun MaterialTheme.rememberPalette(): Palette = LocalPalette.current

@Composable @ReadOnlyComposable
fun MaterialTheme.rememberMaterialPalette(): Palette = LocalPalette.current

@Composable @ReadOnlyComposable
fun MaterialTheme.paletteOf(): Palette = LocalPalette.current
