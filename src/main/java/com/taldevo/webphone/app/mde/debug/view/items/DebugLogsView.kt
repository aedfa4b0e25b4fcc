/*
 * Shows logging switches and a share button, each wired by method reference to the given
 * DebugLogsHelper. The switch states come from the helper's query methods when this composable
 * runs.
 */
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
    // The file-logging switch appears only when the caller passes true for allowEnableInFile.
    // Otherwise only tracing and sharing are offered.
    if (allowEnableInFile) {
        DebugToggleView(
            title = "Enable saving logs to files",
            checked = debugLogsHelper.isDebugLoggingEnabled(),
            onCheckedChange = debugLogsHelper::setDebugLoggingAndRestart
        )
    }
    DebugToggleView(
        title = "Enable tracing",
        checked = debugLogsHelper.isVerboseLoggingEnabled(),
        onCheckedChange = debugLogsHelper::setVerboseLoggingAndRestart
    )
    DebugButtonView(
        title = "Share logs",
        callback = debugLogsHelper::shareLogs,
        modifier = Modifier.fillMaxWidth()
    )
}
