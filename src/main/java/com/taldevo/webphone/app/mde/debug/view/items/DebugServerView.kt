/*
 * Builds the server section of the debug screen: a title and radio group for the IDP server, then
 * a title and radio group for the signaling server, then a Save button. All of them are full width
 * and are arranged by the caller's layout. Each radio group reads its options and current
 * selection from DebugServerHelper and sends picks and typed custom text back to it. Only the Save
 * button calls saveServer.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import com.taldevo.webphone.app.mde.debug.helpers.DebugServerHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugRadioButtonsView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugTitleView

@Composable
@UiComposable
fun DebugServerView(debugServerHelper: DebugServerHelper) {
    DebugTitleView(
        modifier = Modifier.fillMaxWidth(),
        title = "IDP Server"
    )

    // The label shows a sample URL for the custom text field, which appears because showTextField
    // is true.
    DebugRadioButtonsView(
        modifier = Modifier.fillMaxWidth(),
        radioOptions = debugServerHelper.idpOptions,
        option = debugServerHelper.selectedIdp,
        setOption = debugServerHelper::onIdpSelected,
        onTextChange = debugServerHelper::onCustomIdpChanged,
        label = "Example: https://idp.other.example",
        showTextField = true
    )

    DebugTitleView(
        modifier = Modifier.fillMaxWidth(),
        title = "Signaling Server"
    )

    DebugRadioButtonsView(
        modifier = Modifier.fillMaxWidth(),
        radioOptions = debugServerHelper.signalingOptions,
        option = debugServerHelper.selectedSignaling,
        setOption = debugServerHelper::onSignalingSelected,
        onTextChange = debugServerHelper::onCustomSignalingChanged,
        label = "Example: https://qa.other.example",
        showTextField = true
    )

    DebugButtonView(
        modifier = Modifier.fillMaxWidth(),
        title = "Save",
        callback = debugServerHelper::saveServer
    )
}
