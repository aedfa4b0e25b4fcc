/*
 * Renders four full-width debug buttons in a fixed top-to-bottom order. Each button is bound to
 * one method of the passed DebugRateUsHelper, so a tap calls that method on that same helper
 * instance. The buttons have no wrapping layout of their own, so the layout that calls this
 * function decides how they are arranged.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import com.taldevo.webphone.app.mde.debug.helpers.DebugRateUsHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView

@Composable
@UiComposable
fun DebugRateUsView(debugRateUsHelper: DebugRateUsHelper) {
    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        title = "Show Rate Us",
        callback = debugRateUsHelper::finishAndRestart
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        title = "Set install time",
        callback = debugRateUsHelper::pickInstallTime
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        title = "Show last time shown",
        callback = debugRateUsHelper::pickLastShownTime
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        title = "Reset Rate Us",
        callback = debugRateUsHelper::resetRateUsConditions
    )
}
