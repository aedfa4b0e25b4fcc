/*
 * Holds four cached composable lambdas that render EolAnnouncementView: one for the phone layout
 * and one for the tablet layout, each also wrapped in a Surface. Each lambda is created once
 * through composableLambdaInstance with a fixed key and tracked = false. The Surface variants read
 * lambda1 and lambda3 when they compose, not when the object is initialized.
 */
package com.taldevo.webphone.app.mde.feed.view.dialog_view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object EolAnnouncementSingletons {
    // Computed Singletons
    val lambda1: @Composable () -> Unit = composableLambdaInstance(
        key = -415074435,
        tracked = false
    ) @Composable {
        // The click handler does nothing; this instance renders the phone layout.
        EolAnnouncementView(
            isTablet = false,
            onDismiss = {  }
        )
    } as @Composable () -> Unit

    /**
     * Reuses lambda1 as the Surface content instead of repeating the view call.
     */
    val lambda2: @Composable () -> Unit = composableLambdaInstance(
        key = -1987238335,
        tracked = false
    ) @Composable {
        Surface(
            content = lambda1
        )
    } as @Composable () -> Unit

    val lambda3: @Composable () -> Unit = composableLambdaInstance(
        key = -1794940937,
        tracked = false
    ) @Composable {
        // isTablet = true selects the tablet layout, and the dismiss handler again does nothing.
        EolAnnouncementView(
            isTablet = true,
            onDismiss = {  }
        )
    } as @Composable () -> Unit

    val lambda4: @Composable () -> Unit = composableLambdaInstance(
        key = -732369989, tracked = false
    ) @Composable {
        // Same wrapping, for the tablet layout.
        Surface(
            content = lambda3
        )
    } as @Composable () -> Unit
}
