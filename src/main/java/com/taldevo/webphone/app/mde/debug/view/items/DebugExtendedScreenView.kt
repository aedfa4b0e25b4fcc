package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.debug.helpers.ExtendedScreenSettings
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugInputView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugToggleView

/**
 * Each toggle starts from the helper's current value and hands every flip to the matching setter.
 */
@Composable
fun DebugExtendedScreenView(debugExtendedScreenHelper: ExtendedScreenSettings) {
    DebugToggleView(
        label = "Optimize",
        defaultState = debugExtendedScreenHelper.isExtendedOptimize,
        setState = debugExtendedScreenHelper::setExtendedScreenOptimized
    )
    DebugToggleView(
        label = "Cursor visible",
        defaultState = debugExtendedScreenHelper.isExtendedCursor,
        setState = debugExtendedScreenHelper::setExtendedScreenCursor
    )
    DebugToggleView(
        label = "Block screenshot",
        defaultState = debugExtendedScreenHelper.isExtendedSecure,
        setState = debugExtendedScreenHelper::setExtendedScreenSecure
    )
    DebugToggleView(
        label = "Show touch",
        defaultState = debugExtendedScreenHelper.isShowTouch,
        setState = debugExtendedScreenHelper::setExtendedShowTouch
    )
    // The field is prefilled with the current value as text, and its setter is bound to the Apply
    // button, not to each edit.
    DebugInputView(
        label = "Touch event per second",
        default = debugExtendedScreenHelper.touchFps.toString(),
        btnLabel = "Apply",
        btnOnClick = debugExtendedScreenHelper::setExtendedScreenTouchFps
    )
    DebugInputView(
        label = "Touch delay (random range)",
        default = debugExtendedScreenHelper.touchDelay.toString(),
        btnLabel = "Apply",
        btnOnClick = debugExtendedScreenHelper::setExtendedScreenTouchDelay,
    )
}
