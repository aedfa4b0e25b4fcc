/*
 * Holds two composable lambdas: one draws a tertiary button labelled "Tertiary Button" with
 * default settings, and the other shows it inside a Surface padded by 10dp.
 */
package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each lambda is created once, when the object initializes, so every caller reuses the same
 * instance.
 */
object TertiaryButtonLambdas {

    /**
     * A tertiary button with default settings.
     */
    val tertiaryLambda1: @Composable () -> Unit = {
        TertiaryButton(
            text = "Tertiary Button",
        )
    }

    /**
     * The wrapper for the lambda above.
     */
    val tertiaryLambda2: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(10.dp),
            content = tertiaryLambda1,
        )
    }
}
