/*
 * Three composable lambdas that render BatteryOptimizationTroubleshootContentView with fixed
 * inputs and a no-op request callback: portrait and not loading, the same content inside a
 * Surface, and landscape while loading.
 */
package com.taldevo.webphone.app.mde.onboarding.battery

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.Orientation2

object BatteryOptimizationTroubleshootSingletons {

    val lambda1 = @Composable {
        BatteryOptimizationTroubleshootContentView(
            isLoading = false,
            Orientation2.PORTRAIT,
            onRequestClicked = {},
        )
    }

    /**
     * Reuses lambda1 as the Surface content, so the two differ only by the Surface around it.
     */
    val lambda2 = @Composable {
        Surface(
            content = lambda1,
        )
    }

    val lambda3 = @Composable {
        // Tablet landscape
        BatteryOptimizationTroubleshootContentView(
            isLoading = true,
            Orientation2.LANDSCAPE,
            onRequestClicked = {},
        )
    }
}
