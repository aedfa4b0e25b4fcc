/*
 * Shows two reset buttons, a radio group of update states and a Save button, each wired to
 * DebugSwUpdateHelper. Picking a radio option only calls setUpdateState, and applyUpdate runs only
 * when Save is tapped.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import com.taldevo.webphone.app.mde.debug.helpers.DebugSwUpdateHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugRadioButtonsView

@Composable
@UiComposable
fun DebugSwUpdateView(debugSwUpdateHelper: DebugSwUpdateHelper) {
    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        title = "Reset Status",
        callback = debugSwUpdateHelper::clearUpdateSettings
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        title = "Reset Time",
        callback = debugSwUpdateHelper::clearUpdateOverrides
    )

    // The option names and the checked label are fetched from the helper each time this function
    // composes. No text field is shown and no text change handler is passed.
    DebugRadioButtonsView(
        modifier = Modifier.fillMaxWidth(),
        radioOptions = debugSwUpdateHelper.getUpdateStateNames(),
        option = debugSwUpdateHelper.getStateLabel(),
        setOption = debugSwUpdateHelper::setUpdateState,
        showTextField = false
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        title = "Save",
        callback = debugSwUpdateHelper::applyUpdate
    )
}
