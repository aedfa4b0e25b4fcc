/*
 * Holds two reusable composable lambdas: one places CenterContent under a supplied modifier, and
 * the other renders the non-loading portrait variant for the preview.
 */
package com.taldevo.webphone.app.mde.onboarding.connecting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.ui.Orientation2 as DeviceOrientation

object ConnectingComposables {

    val contentLambda: @Composable (Modifier) -> Unit = {
        CenterContent(modifier = it)
    }

    val portraitLambda: @Composable () -> Unit = {
        ConnectingContentView(isLoading = false, deviceOrientation = DeviceOrientation.PORTRAIT)
    }
}
