package com.taldevo.webphone.app.mde.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Font size in sp that ignores the user's font scale setting.
val Float.nonScaledSp: TextUnit
    /**
     * Example: at a font scale of 1.3, 14f gives about 10.77.sp, which renders like 14sp unscaled.
     */
    @Composable
    @JvmName("getNonScaledSp")
    get() = (this / LocalDensity.current.fontScale).sp

/** A size given in dp as sp, so the text keeps that size whatever the user's font scale. */
@Composable
fun dpToSp(dp: Float): TextUnit = with(LocalDensity.current) { dp.dp.toSp() }
