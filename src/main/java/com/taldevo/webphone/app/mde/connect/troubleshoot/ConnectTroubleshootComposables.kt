/*
 * Holds composable lambdas for the troubleshoot screen: one calls CenterContent with a given
 * modifier, one shows ConnectTroubleshootContentView, and one wraps that view in a Surface.
 */
package com.taldevo.webphone.app.mde.connect.troubleshoot

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ConnectTroubleshootComposables {
    internal var lambda1: @Composable (Modifier) -> Unit = { modifier ->
        CenterContent(modifier)
    }

    /**
     * Both callbacks are empty, so back and share taps do nothing in this view.
     */
    internal var lambda2: @Composable () -> Unit = {
        ConnectTroubleshootContentView(
            onBackPressed = {},
            onShareClicked = {},
        )
    }

    // Wraps the content of lambda2 in a default Surface.
    internal var lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}
