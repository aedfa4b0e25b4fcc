/*
 * Forwards each lifecycle event to a callback while the calling composable stays in composition,
 * adding the observer on entry and removing it on dispose.
 */
package com.taldevo.webphone.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun Lifecycle.observe(callback: (Lifecycle.Event) -> Unit) {
    // Keyed on the lifecycle, so a different lifecycle disposes the old observer and registers a
    // new one.
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event -> callback(event) }
        addObserver(observer)
        onDispose { removeObserver(observer) }
    }
}
