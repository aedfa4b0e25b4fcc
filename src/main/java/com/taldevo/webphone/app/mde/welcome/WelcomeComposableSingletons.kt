package com.taldevo.webphone.app.mde.welcome

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.Orientation2

/**
 * Preview lambdas held in one object; the two pairs differ only in the first WelcomeContentView
 * argument, and each button lambda wraps its preview in a Surface.
 */
internal object WelcomeComposableSingletons {
    // Welcome content in portrait with the first flag off
    internal var previewLambda1: @Composable () -> Unit = {
        WelcomeContentView(
            false,
            Orientation2.PORTRAIT,
            false,
            {},
            {},
            {}
        )
    }

    // The content of previewLambda1 inside a Surface
    internal var buttonLambda2: @Composable () -> Unit = {
        Surface(content = previewLambda1)
    }

    // Welcome content in portrait with the first flag on
    internal var previewLambda3: @Composable () -> Unit = {
        WelcomeContentView(
            true,
            Orientation2.PORTRAIT,
            false,
            {},
            {},
            {}
        )
    }

    // The content of previewLambda3 inside a Surface
    internal var buttonLambda4: @Composable () -> Unit = {
        Surface(content = previewLambda3)
    }
}
