/*
 * Builds the feed debug panel from one text input and four full-width buttons. Each control
 * forwards straight to a method on the passed ShareDebugHelper, and the controls appear in the
 * order written.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.ShareDebugHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugInputView

/**
 * The input starts pre-filled with the literal "Text", and the entered text goes to
 * showTextErrors. The buttons pass no arguments and call their helper methods by reference.
 */
@Composable
fun DebugFeedView(
    debugFeedHelper: ShareDebugHelper
) {
    // Add text
    DebugInputView(
        title = "Add text",
        initText = "Text",
        btnTitle = "Add",
        inputCallback = debugFeedHelper::showTextErrors
    )

    // Add long text
    DebugButtonView(
        title = "Add Long text",
        callback = debugFeedHelper::showSampleErrors,
        modifier = Modifier.fillMaxWidth()
    )

    // Add File
    DebugButtonView(
        title = "Add File",
        callback = debugFeedHelper::pickFile,
        modifier = Modifier.fillMaxWidth()
    )

    // Add failed items
    DebugButtonView(
        title = "Add failed items",
        callback = debugFeedHelper::showSampleFileError,
        modifier = Modifier.fillMaxWidth()
    )

    // Simulate insufficient storage
    DebugButtonView(
        title = "Simulate Insufficient storage",
        callback = debugFeedHelper::showStorageError,
        modifier = Modifier.fillMaxWidth()
    )
}
