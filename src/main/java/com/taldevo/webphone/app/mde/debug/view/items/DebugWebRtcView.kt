/*
 * Adds two WebRTC debug toggles, for full logging and for tracing. Each reads its current value
 * from WebRtcDebugHelper and hands changes to the matching setter through a method reference.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.debug.helpers.WebRtcDebugHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugToggleView

@Composable
fun DebugWebRtcView(debugWebrtcHelper: WebRtcDebugHelper) {
    DebugToggleView(
        title = "WebRtc Full Logging",
        checked = debugWebrtcHelper.isFullLoggingEnabled(),
        onCheckedChange = debugWebrtcHelper::setFullLoggingEnabled
    )
    DebugToggleView(
        title = "WebRtc Tracing",
        checked = debugWebrtcHelper.isTracingEnabled(),
        onCheckedChange = debugWebrtcHelper::setTracingEnabled
    )
}
