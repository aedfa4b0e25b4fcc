/*
 * Exposes the opt-in screen's centre content as a slot and adds two portrait Compose previews of
 * OptInContent, one with isPrivacyContent false and one with it true, whose empty callbacks make
 * taps do nothing.
 */
package com.taldevo.webphone.app.mde.onboarding.stats_optin

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation

// Slot that draws the centre content with the modifier it is given.
val optInCenterContent: @Composable (Modifier) -> Unit = { CenterContent(it) }

@Composable
@Preview
fun PreviewOptInContentPortrait() {
    // Surface gives the preview a Material background and content colour.
    Surface {
        OptInContent(
            isPrivacyContent = false,
            orientation = Orientation.PORTRAIT,
            onPrivacyClick = {},
            onAccept = {}
        )
    }
}

@Composable
@Preview
fun PreviewOptInPrivacyContentPortrait() {
    Surface {
        // Only isPrivacyContent differs from the preview above.
        OptInContent(
            isPrivacyContent = true,
            orientation = Orientation.PORTRAIT,
            onPrivacyClick = {},
            onAccept = {}
        )
    }
}
