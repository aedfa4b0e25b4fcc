/*
 * Holds fixed composable lambdas for previewing the link screen. The sample content shows a
 * portrait, linked, pairing-started state with no-op callbacks, and the button preview wraps it in
 * a Surface.
 */
package com.taldevo.webphone.app.mde.onboarding.link

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.Orientation2

internal object LinkViewComposableSingletons {

    // Preview content of the link screen.
    internal val linkViewPreview: @Composable () -> Unit = {
        LinkContentView(
            isLoading = false,
            deviceOrientation = Orientation2.PORTRAIT,
            isPairingStarted = true,
            onBackPressed = {},
            requestState = LinkEvent.Dismiss,
            isDone = false,
            isLinked = true,
            onRequestClicked = {},
        )
    }

    /**
     * Reuses linkViewPreview as the Surface content.
     */
    internal val buttonPreview: @Composable () -> Unit = {
        Surface(content = linkViewPreview)
    }
}
