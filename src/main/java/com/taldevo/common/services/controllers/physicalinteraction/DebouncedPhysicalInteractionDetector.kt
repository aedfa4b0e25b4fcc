/*
 * Wraps another detector so each registered callback gets its own DebouncedCallback with a 3000 ms
 * window. The map keyed by the caller's function lets unregister find the wrapper that was handed
 * to the inner detector.
 */
package com.taldevo.common.services.controllers.physicalinteraction

import android.os.Handler
import api.PhysicalInteractionDetector

internal class DebouncedPhysicalInteractionDetector(
    private val detector: PhysicalInteractionDetector,
    private val handler: Handler,
) : PhysicalInteractionDetector {
    companion object {
        const val DEBOUNCE_MS = 3000
    }

    private val throttledCallbacks = mutableMapOf<() -> Unit, DebouncedCallback>()

    @Synchronized
    override fun register(cb: () -> Unit) {
        val debouncedCallback = DebouncedCallback(cb, DEBOUNCE_MS, handler)
        // The same bound reference is registered with every inner detector a composite holds, so
        // events from different sources share one window.
        detector.register(debouncedCallback::invoke)
        throttledCallbacks[cb] = debouncedCallback
    }

    @Synchronized
    override fun unregister(cb: () -> Unit) {
        val throttledCb = throttledCallbacks[cb] ?: return
        // Function references to the same receiver are equal, so this removes the registered one.
        detector.unregister(throttledCb::invoke)
        throttledCallbacks.remove(cb)
    }
}
