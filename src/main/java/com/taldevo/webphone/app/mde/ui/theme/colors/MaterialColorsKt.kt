/*
 * Maps a Palette onto a Material Colors set and passes the light/dark flag through unchanged.
 */
package com.taldevo.webphone.app.mde.ui.theme.colors

import androidx.compose.material.Colors

/**
 * Palette supplies no separate onSurface or onError here, so surface text reuses onBackground and
 * error text reuses onPrimary.
 */
internal fun toMaterialColors(isLight: Boolean, palette: Palette): Colors =
    Colors(
        primary = palette.primary,
        onPrimary = palette.onPrimary,
        primaryVariant = palette.primaryVariant,
        secondary = palette.secondary,
        onSecondary = palette.onSecondary,
        secondaryVariant = palette.secondaryVariant,
        background = palette.background,
        onBackground = palette.onBackground,
        surface = palette.surface,
        onSurface = palette.onBackground,
        error = palette.error,
        onError = palette.onPrimary,
        isLight = isLight,
    )
