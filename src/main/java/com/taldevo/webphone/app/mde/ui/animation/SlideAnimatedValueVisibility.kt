/*
 * Shows content for a nullable value, sliding it in when the value becomes non-null and out when
 * it becomes null. The latest non-null value is remembered across recompositions so the exit
 * animation can still draw the old content.
 */
package com.taldevo.webphone.app.mde.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.Ref

/**
 * The slide offset is the full content height, so content rises from below while its space grows
 * from the bottom edge; both parts run 300 ms.
 */
private val enterTransition =
    slideInVertically(tween(300)) { it } + expandVertically(tween(300), expandFrom = Alignment.Bottom)

private val exitTransition =
    slideOutVertically(tween(300)) { it } + shrinkVertically(tween(300), shrinkTowards = Alignment.Bottom)

@Composable
fun <T> SlideAnimatedValueVisibility(
    value: T?,
    label: String? = "SlideAnimatedValueVisibility",
    content: @Composable (T) -> Unit
) {
    // Keeps the last non-null value so the content can still be drawn while sliding out.
    val lastVisibleValue = remember { Ref<T>() }
    // A null value keeps the stored value, so it still holds the previous content during the
    // slide-out.
    lastVisibleValue.value = value ?: lastVisibleValue.value
    AnimatedVisibility(
        visible = (value != null),
        enter = enterTransition,
        exit = exitTransition,
        label = label ?: ""
    ) {
        lastVisibleValue.value?.let { content(it) }
    }
}
