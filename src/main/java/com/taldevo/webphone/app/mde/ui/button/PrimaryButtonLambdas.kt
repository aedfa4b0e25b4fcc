package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each composable is kept as a stored lambda, so one instance is reused on every call. Lambdas 1
 * and 3 are identical, as are 2 and 4. Each wrapper places the padded button inside a Surface.
 */
object PrimaryButtonLambdas {
    /**
     * A primary button with 10dp padding.
     */
    val primaryLambda1: @Composable () -> Unit = {
        PrimaryButton(
            text = "Primary Button",
            modifier = Modifier.padding(10.dp),
        )
    }

    /**
     * The wrapper for the lambda above.
     */
    val primaryLambda2: @Composable () -> Unit = {
        Surface(
            content = primaryLambda1,
        )
    }

    /**
     * A primary button with 10dp padding.
     */
    val primaryLambda3: @Composable () -> Unit = {
        PrimaryButton(
            text = "Primary Button",
            modifier = Modifier.padding(10.dp),
        )
    }

    /**
     * The wrapper for the lambda above.
     */
    val primaryLambda4: @Composable () -> Unit = {
        Surface(
            content = primaryLambda3,
        )
    }
}
