/*
 * Lets the user pick a push service from the helper's options and then save it. The radio group
 * and the Save button both act on the same PushServiceHelper.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.PushServiceHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugRadioButtonsView

/**
 * Selecting a radio option calls onOptionSelected, while Save separately calls
 * applySelectionAndRestart. The radio group's text field is turned off.
 */
@Composable
fun DebugPushServiceView(
    debugPushServiceHelper: PushServiceHelper
) {
    // Push service selector
    DebugRadioButtonsView(
        modifier = Modifier.fillMaxWidth(),
        radioOptions = debugPushServiceHelper.options,
        option = debugPushServiceHelper.selectedOption,
        setOption = debugPushServiceHelper::onOptionSelected,
        showTextField = false
    )

    // Save push service
    DebugButtonView(
        title = "Save",
        callback = debugPushServiceHelper::applySelectionAndRestart,
        modifier = Modifier.fillMaxWidth()
    )
}
