/*
 * Shows content only while a nullable value is non-null, animating it in and out. The last
 * non-null value is kept in a remembered Ref, so the exit animation still has something to draw
 * after the value turns null.
 */
package com.taldevo.webphone.app.mde.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref

@Composable
fun <T: Any> AnimatedNullableValue(
    value: T?,
    enter: EnterTransition,
    exit: ExitTransition,
    label: String = "AnimatedVisibility",
    content: @Composable (T) -> Unit,
) {
    // Keeps the last non-null value so the content can still be drawn while exiting
    val oldValue = remember {
        Ref<T>()
    }

    // A null value keeps the stored one; a non-null value replaces it. For example, 5 then null
    // keeps 5 for the exit, and 5 then 7 stores 7.
    oldValue.value =
        oldValue.value.let {
            if (value == null) {
                it
            } else {
                value
            }
        }

    AnimatedVisibility(
        visible = value != null,
        enter = enter,
        exit = exit,
        label = label,
    ) {
        
        oldValue.value?.let { content(it) }
    }
}
