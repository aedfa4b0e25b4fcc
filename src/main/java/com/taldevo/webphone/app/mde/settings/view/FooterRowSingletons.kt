/*
 * Holds two composable lambdas: the first draws FooterRow with no arguments, and the second draws
 * the first inside a Surface.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object FooterRowSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        FooterRow()
    }

    val lambda2: @Composable () -> Unit = @Composable {
        Surface(content = lambda1)
    }
}
