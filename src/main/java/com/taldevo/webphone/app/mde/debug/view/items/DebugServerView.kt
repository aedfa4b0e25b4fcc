package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import com.taldevo.webphone.app.mde.debug.helpers.DebugServerHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugRadioButtonsView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugTitleView

/**
 * Each server gets a title and a radio group that also takes typed input. Choosing an option and
 * editing its text go to separate helper callbacks.
 */
@Composable
@UiComposable
fun DebugServerView(debugServerHelper: DebugServerHelper) {
    DebugTitleView(
        modifier = Modifier.fillMaxWidth(),
        text = "IDP Server"
    )

    DebugRadioButtonsView(
        modifier = Modifier.fillMaxWidth(),
        options = debugServerHelper.getIdpOptions(),
        selectedOption = debugServerHelper.getSelectedIdp(),
        onOptionSelected = debugServerHelper::setIdpServerOption,
        onOptionInputChanged = debugServerHelper::setIdpValue,
        placeholder = "Example: https://idp.other.example",
        allowTextInput = true
    )

    DebugTitleView(
        modifier = Modifier.fillMaxWidth(),
        text = "Signaling Server"
    )

    DebugRadioButtonsView(
        modifier = Modifier.fillMaxWidth(),
        options = debugServerHelper.getSignalingOptions(),
        selectedOption = debugServerHelper.getSelectedSignaling(),
        onOptionSelected = debugServerHelper::setSignalingServerOption,
        onOptionInputChanged = debugServerHelper::setSignalingValue,
        placeholder = "Example: https://qa.other.example",
        allowTextInput = true
    )

    // One Save covers both the IDP and signaling choices above.
    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        text = "Save",
        onClick = debugServerHelper::saveServer
    )
}
