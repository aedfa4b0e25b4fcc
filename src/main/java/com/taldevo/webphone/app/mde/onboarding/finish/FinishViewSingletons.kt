package com.taldevo.webphone.app.mde.onboarding.finish

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation

/**
 * Lambdas are stored once here and reused on every access. lambda1 and lambda3 differ only in
 * isLoading; lambda2 and lambda4 wrap them in a Surface.
 */
internal object FinishViewSingletons {
    val lambda1: @Composable () -> Unit = {
        FinishContentView(
            isLoading = false,
            deviceOrientation = Orientation.PORTRAIT,
            showFooter = true,
            onFinishClicked = {}
        )
    }

    val lambda2: @Composable () -> Unit = {
        Surface(
            content = lambda1
        )
    }

    val lambda3: @Composable () -> Unit = {
        FinishContentView(
            isLoading = true,
            deviceOrientation = Orientation.PORTRAIT,
            showFooter = true,
            onFinishClicked = {}
        )
    }

    val lambda4: @Composable () -> Unit = {
        Surface(
            content = lambda3
        )
    }
}
