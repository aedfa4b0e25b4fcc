/*
 * Shows or hides content with a vertical animation. On enter it slides up from one full height
 * below while expanding from its vertical centre. On exit it slides down while shrinking towards
 * that centre.
 */
package com.taldevo.webphone.app.mde.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Length in milliseconds shared by all four transitions here.
 */
const val AnimationDurationMillis = 300

@Composable
fun AnimationWrapperView(visible: Boolean, content: @Composable ()->Unit) {
    // The slide and the resize are joined with +, so they run together for 300 ms, not one after
    // the other for 600.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(animationSpec = tween(AnimationDurationMillis)) { it } +
                expandVertically(
                    animationSpec = tween(AnimationDurationMillis),
                    expandFrom = Alignment.CenterVertically
                ),
        exit = slideOutVertically(animationSpec = tween(AnimationDurationMillis)) { it } +
                shrinkVertically(
                    animationSpec = tween(AnimationDurationMillis),
                    shrinkTowards = Alignment.CenterVertically
                ),
        label = "AnimationPreviewUniversalControlVisibility"
    ) {
        content()
    }
}
