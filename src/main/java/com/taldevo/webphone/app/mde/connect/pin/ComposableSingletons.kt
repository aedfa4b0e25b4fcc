/*
 * Holds six composable lambdas that render PinConnectContentView with fixed sample inputs: an
 * eight-letter code with one flag set, the same code with the other flag set, and a three-letter
 * code with both flags cleared.
 */
package com.taldevo.webphone.app.mde.connect.pin

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

internal object PinConnectViewSingletons {
    val lambda1: @Composable () -> Unit = {
        PinConnectContentView({ }, TextFieldValue("ABCDEFGH"), { }, true, false)
    }

    /**
     * Each even-numbered lambda wraps the lambda before it in a Surface, so the content is drawn
     * inside a material surface.
     */
    val lambda2: @Composable () -> Unit = {
        Surface(content = PinConnectViewSingletons.lambda1)
    }

    val lambda3: @Composable () -> Unit = {
        PinConnectContentView({ }, TextFieldValue("ABCDEFGH"), { }, false, true)
    }

    val lambda4: @Composable () -> Unit = {
        Surface(content = PinConnectViewSingletons.lambda3)
    }

    val lambda5: @Composable () -> Unit = {
        PinConnectContentView({ }, TextFieldValue("ABC"), { }, false, false)
    }

    val lambda6: @Composable () -> Unit = {
        Surface(content = PinConnectViewSingletons.lambda5)
    }
}
