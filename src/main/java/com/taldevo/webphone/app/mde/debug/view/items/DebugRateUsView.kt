package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import com.taldevo.webphone.app.mde.debug.helpers.DebugRateUsHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView

/**
 * Four buttons with no layout of their own, so the caller's container arranges them. Each click
 * goes straight to the matching helper method.
 */
@Composable
@UiComposable
fun DebugRateUsView(debugRateUsHelper: DebugRateUsHelper) {
    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        text = "Show Rate Us",
        onClick = debugRateUsHelper::show
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        text = "Set install time",
        onClick = debugRateUsHelper::setInstallTime
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        text = "Show last time shown",
        onClick = debugRateUsHelper::showLastTimeShown
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        text = "Reset Rate Us",
        onClick = debugRateUsHelper::reset
    )
}
