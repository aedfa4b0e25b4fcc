/*
 * Holds two fixed renderings of PermissionReasonContentView, each in a Surface, in portrait and
 * with a continue action that does nothing. The dialog variant has loading and rationale off, and
 * the screen variant has both on.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_reason

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.Orientation2

object PermissionReasonComposables {
    val DialogPermissionReason: @Composable () -> Unit = {
        Surface {
            PermissionReasonContentView(
                isLoading = false,
                isRationaleShown = false,
                deviceOrientation = Orientation2.PORTRAIT,
                onContinueClicked = {},
            )
        }
    }

    val ScreenPermissionReason: @Composable () -> Unit = {
        Surface {
            PermissionReasonContentView(
                isLoading = true,
                isRationaleShown = true,
                deviceOrientation = Orientation2.PORTRAIT,
                onContinueClicked = {},
            )
        }
    }
}
