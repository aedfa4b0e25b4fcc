/*
 * Shows three buttons that call startTethering, stopTethering and openWriteSettings on the passed
 * DebugTetheringHelper when tapped.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import com.taldevo.webphone.app.mde.debug.helpers.DebugTetheringHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView

@Composable
@UiComposable
fun DebugTetheringView(debugTetheringHelper: DebugTetheringHelper) {
    // Unlike the full-width buttons in the other item views, each button here uses
    // wrapContentWidth and takes only the width its content needs.
    DebugButtonView(
        modifier = Modifier.wrapContentWidth(),
        title = "Start",
        callback = debugTetheringHelper::startTethering
    )

    DebugButtonView(
        modifier = Modifier.wrapContentWidth(),
        title = "Stop",
        callback = debugTetheringHelper::stopTethering
    )

    DebugButtonView(
        modifier = Modifier.wrapContentWidth(),
        title = "Ask Permissions",
        callback = debugTetheringHelper::openWriteSettings
    )
}
