package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Here the 10dp padding goes on the Surface, not the button. Lambda 3 differs from lambda 1 only
 * by fontColor, a literal resource id that must still match the id the build generates for that
 * resource.
 */
object SecondaryButtonLambdas {

    /**
     * An enabled secondary button.
     */
    val secondaryLambda1: @Composable () -> Unit = {
        SecondaryButton(
            text = "Secondary Button",
            enabled = true,
        )
    }

    /**
     * The wrapper for the lambda above.
     */
    val secondaryLambda2: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(10.dp),
            content = secondaryLambda1,
        )
    }

    /**
     * An enabled secondary button with an explicit resource.
     */
    val secondaryLambda3: @Composable () -> Unit = {
        SecondaryButton(
            text = "Secondary Button",
            enabled = true,
            // raw resource id
            icon = 2131230947,
        )
    }

    /**
     * The wrapper for the lambda above.
     */
    val secondaryLambda4: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(10.dp),
            content = secondaryLambda3,
        )
    }
}
