package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.DebugLogsHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugToggleView

@Composable
fun DebugLogsView(
    debugLogsHelper: DebugLogsHelper,
    allowEnableInFile: Boolean
) {
    // The file-logging toggle is shown only when the caller allows it. The tracing toggle and the
    // share button are always shown.
    if (allowEnableInFile) {
        DebugToggleView(
            label = "Enable saving logs to files",
            defaultState = debugLogsHelper.isDebugLoggingEnabled,
            setState = debugLogsHelper::updateIsFileLoggerEnabled
        )
    }
    DebugToggleView(
        label = "Enable tracing",
        defaultState = debugLogsHelper.isVerboseLoggingEnabled,
        setState = debugLogsHelper::updateIsTraceEventsEnabled
    )
    DebugButtonView(
        label = "Share logs",
        btnOnClick = debugLogsHelper::shareLogs,
        modifier = Modifier.fillMaxWidth()
    )
}
