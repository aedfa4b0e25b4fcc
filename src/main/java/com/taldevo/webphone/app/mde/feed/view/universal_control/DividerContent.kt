/*
 * Places the shared boxContent lambda inside a Material Surface, which draws it over the theme's
 * surface colour.
 */
package com.taldevo.webphone.app.mde.feed.view.universal_control

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object DividerContent {
    @Composable
    internal fun buildDivider() {
        Surface(
            content = UniversalControlPanelLambdas.boxContent,
        )
    }
}
