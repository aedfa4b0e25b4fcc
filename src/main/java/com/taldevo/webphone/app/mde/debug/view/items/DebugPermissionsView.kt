/*
 * Shows a single full-width button labelled as resetting the full screen intent state. Pressing it
 * calls resetFeedConfig on the passed FeedConfigHelper, and nothing else happens here.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.FeedConfigHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView

@Composable
fun DebugPermissionsView(
    debugPermissionsHelper: FeedConfigHelper
) {
    // Reset full screen intent requested state
    DebugButtonView(
        title = "Reset Full Screen Intent",
        callback = debugPermissionsHelper::resetFeedConfig,
        modifier = Modifier.fillMaxWidth()
    )
}
