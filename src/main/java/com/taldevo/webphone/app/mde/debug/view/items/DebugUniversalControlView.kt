/*
 * Builds a debug-panel section for universal control: one toggle for its debug mode, and buttons
 * that hide the cursor view or show it at a chosen screen edge. Every control forwards straight to
 * DebugUniversalControlHelper, and this composable keeps no state of its own. The toggle's checked
 * value is read from the helper each time the composable runs. The four show buttons differ only
 * in which ScreenEdge they pass to showCursorAtEdge.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.universal_control.ScreenEdge
import com.taldevo.webphone.app.mde.debug.helpers.DebugUniversalControlHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugToggleView

@Composable
fun DebugUniversalControlView(debugUniversalControlHelper: DebugUniversalControlHelper) {
    // The new boolean from the toggle goes directly to setUniversalControlDebug and is not stored
    // here.
    DebugToggleView(
        title = "Universal control debug",
        checked = debugUniversalControlHelper.isUniversalControlDebugEnabled(),
        onCheckedChange = { debugUniversalControlHelper.setUniversalControlDebug(it) }
    )
    // wrapContentSize sizes each button to its content within the incoming constraints.
    DebugButtonView(
        title = "Hide view",
        modifier = Modifier.wrapContentSize(),
        callback = {
            debugUniversalControlHelper.dismissCursor()
        }
    )
    DebugButtonView(
        title = "Show view: Right",
        modifier = Modifier.wrapContentSize(),
        callback = {
            debugUniversalControlHelper.showCursorAtEdge(ScreenEdge.Right)
        }
    )
    DebugButtonView(
        title = "Show view: Left",
        modifier = Modifier.wrapContentSize(),
        callback = {
            debugUniversalControlHelper.showCursorAtEdge(ScreenEdge.Left)
        }
    )
    DebugButtonView(
        title = "Show view: Top",
        modifier = Modifier.wrapContentSize(),
        callback = {
            debugUniversalControlHelper.showCursorAtEdge(ScreenEdge.Top)
        }
    )
    DebugButtonView(
        title = "Show view: Bottom",
        modifier = Modifier.wrapContentSize(),
        callback = {
            debugUniversalControlHelper.showCursorAtEdge(ScreenEdge.Bottom)
        }
    )
}
