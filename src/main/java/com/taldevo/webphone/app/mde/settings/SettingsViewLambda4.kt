/*
 * Draws SettingsViewLambdas.lambda3 inside a Material Surface with its default background and
 * content color.
 */
package com.taldevo.webphone.app.mde.settings

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object SettingsViewLambda4{

@Composable
fun Content() {
    Surface(
        content = SettingsViewLambdas.lambda3,
    )
}
}
