/*
 * Throttles a callback. invoke posts the wrapped function to the handler unless the last accepted
 * invoke was less than intervalMs ago, in which case the call is dropped.
 */
package com.taldevo.common.services.controllers.physicalinteraction

import android.os.Handler

internal class DebouncedCallback(
    private val orig: () -> Unit,
    private val intervalMs: Int,
    private val handler: Handler,
) {
    private var lastTriggerTime: Long = 0

    @Synchronized
    fun invoke() {
        // With lastTriggerTime at 0, the first call passes. With intervalMs 3000 and an accepted
        // call at t=10000, a call at 12000 is dropped and a call at 13000 runs, since the test is
        // strictly less than. Dropped calls don't extend the window.
        val isInTimeout = (System.currentTimeMillis() - lastTriggerTime) < intervalMs
        if (isInTimeout) return
        handler.post { orig.invoke() }
        lastTriggerTime = System.currentTimeMillis()
    }
}
