package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.ShareDebugHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugInputView

/**
 * Each control calls one ShareDebugHelper action. The text field starts as "Text", and its Add
 * button passes the entered value to addText. The other buttons take no input and fill the width.
 */
@Composable
fun DebugFeedView(
    debugFeedHelper: ShareDebugHelper
) {
    // Add text
    DebugInputView(
        label = "Add text",
        default = "Text",
        btnLabel = "Add",
        btnOnClick = debugFeedHelper::addText
    )

    // Add long text
    DebugButtonView(
        label = "Add Long text",
        btnOnClick = debugFeedHelper::addLongText,
        modifier = Modifier.fillMaxWidth()
    )

    // Add File
    DebugButtonView(
        label = "Add File",
        btnOnClick = debugFeedHelper::addFile,
        modifier = Modifier.fillMaxWidth()
    )

    // Add failed items
    DebugButtonView(
        label = "Add failed items",
        btnOnClick = debugFeedHelper::addFailedItems,
        modifier = Modifier.fillMaxWidth()
    )

    // Simulate insufficient storage
    DebugButtonView(
        label = "Simulate Insufficient storage",
        btnOnClick = debugFeedHelper::simulateInsufficientStorage,
        modifier = Modifier.fillMaxWidth()
    )
}
