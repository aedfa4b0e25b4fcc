/*
 * Renders the extended-screen debug controls as four switches and two text inputs, each bound to
 * one member of the passed ExtendedScreenSettings. Switch states and starting input texts are read
 * from that object when this composable runs. Every user change is written straight back through a
 * property assignment or a setter reference, so no state is held here.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.debug.helpers.ExtendedScreenSettings
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugInputView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugToggleView

@Composable
fun DebugExtendedScreenView(debugExtendedScreenHelper: ExtendedScreenSettings) {
    DebugToggleView(
        title = "Optimize",
        checked = debugExtendedScreenHelper.isExtendedOptimize,
        onCheckedChange = { debugExtendedScreenHelper.isExtendedOptimize = it }
    )
    DebugToggleView(
        title = "Cursor visible",
        checked = debugExtendedScreenHelper.isExtendedCursor,
        onCheckedChange = { debugExtendedScreenHelper.isExtendedCursor = it }
    )
    DebugToggleView(
        title = "Block screenshot",
        checked = debugExtendedScreenHelper.isExtendedSecure,
        onCheckedChange = { debugExtendedScreenHelper.isExtendedSecure = it }
    )
    DebugToggleView(
        title = "Show touch",
        checked = debugExtendedScreenHelper.isShowTouch,
        onCheckedChange = { debugExtendedScreenHelper.isShowTouch = it }
    )
    // The input starts with the current touch rate turned into a string, and the entered text is
    // handed to setTouchFps through the input's callback. The delay input below works the same way
    // with getTouchDelay and setTouchDelay.
    DebugInputView(
        title = "Touch event per second",
        initText = debugExtendedScreenHelper.getTouchFps().toString(),
        btnTitle = "Apply",
        inputCallback = debugExtendedScreenHelper::setTouchFps
    )
    DebugInputView(
        title = "Touch delay (random range)",
        initText = debugExtendedScreenHelper.getTouchDelay().toString(),
        btnTitle = "Apply",
        inputCallback = debugExtendedScreenHelper::setTouchDelay,
    )
}
