/*
 * Shows UniversalControlView in a Box padded 20 dp vertically, wired to a do-nothing callback.
 */
package com.taldevo.webphone.app.mde.feed.view.universal_control

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BoxContent {
    @Composable
    internal fun buildBox() {
        Box(
            modifier = Modifier.padding(vertical = 20.dp),
        ) {
            // Bound reference to NoOpAction.invoke, so the view's callback runs nothing.
            UniversalControlView(NoOpAction::invoke)
        }
    }

    private object NoOpAction {
        fun invoke() {}
    }
}
