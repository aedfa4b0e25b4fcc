/*
 * Shows one Tap Sound switch whose state comes from isMagicMoveSoundEnabled and whose changes go
 * to setMagicMoveSoundEnabled on the same helper.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.debug.helpers.MagicMoveSoundHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugToggleView

@Composable
fun DebugMagicMoveView(
    debugMagicMoveHelper: MagicMoveSoundHelper
) {
    // Magic Move sound enabled
    DebugToggleView(
        title = "Tap Sound",
        checked = debugMagicMoveHelper.isMagicMoveSoundEnabled(),
        onCheckedChange = debugMagicMoveHelper::setMagicMoveSoundEnabled
    )
}
