/*
 * Draws SettingsViewLambdas.lambda1 inside a Material Surface with its default background and
 * content color.
 */
package com.taldevo.webphone.app.mde.settings

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object SettingsViewLambda2{

@Composable
fun Content() {
    Surface(
        content = SettingsViewLambdas.lambda1,
    )
}
}
