package com.taldevo.webphone.app.mde.settings

import androidx.compose.runtime.Composable

// Settings screen with sample values, bare and wrapped in a surface, for both values of the first flag
object SettingsViewLambdas {

    /**
     * lambda2 and lambda4 show lambda1 and lambda3 inside a Surface, so keep each pair matched.
     */
    val lambda1: @Composable () -> Unit = { SettingsViewLambda1.Content() }

    val lambda2: @Composable () -> Unit = { SettingsViewLambda2.Content() }

    val lambda3: @Composable () -> Unit = { SettingsViewLambda3.Content() }

    val lambda4: @Composable () -> Unit = { SettingsViewLambda4.Content() }
}
