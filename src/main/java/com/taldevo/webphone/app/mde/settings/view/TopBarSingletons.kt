package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object TopBarSingletons {
    // Drawable and string resource ids with a no-op click handler
    val topBar: @Composable () -> Unit = {
        TopBar(2131230895, 2131821411) { }
    }

    /**
     * No color is passed, so Surface's default color applies, unlike the statistics rows.
     */
    val topBarSurface: @Composable () -> Unit = {
        Surface(content = topBar)
    }
}
