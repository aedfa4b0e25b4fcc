package com.taldevo.webphone.app.mde.onboarding.permission_reason

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.Orientation2

object PermissionReasonComposables {
    /**
     * Fixed-argument renderings: this one never shows loading or rationale, and navigation does
     * nothing.
     */
    val DialogPermissionReason: @Composable () -> Unit = {
        Surface {
            permissionReasonContent(
                deviceCategoryLoading = false,
                shouldShowRationale = false,
                uiModel = Orientation2.PORTRAIT,
                navigationFlow = {},
            )
        }
    }

    /**
     * Same content with loading and rationale both forced on.
     */
    val ScreenPermissionReason: @Composable () -> Unit = {
        Surface {
            permissionReasonContent(
                deviceCategoryLoading = true,
                shouldShowRationale = true,
                uiModel = Orientation2.PORTRAIT,
                navigationFlow = {},
            )
        }
    }
}
