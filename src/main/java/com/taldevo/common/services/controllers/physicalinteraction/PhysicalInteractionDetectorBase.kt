/*
 * Keeps a set of callbacks and ties the subclass's hardware hooks to it. onStart runs when the set
 * goes from empty to non-empty, and onStop runs whenever an unregister leaves it empty. Subclasses
 * call notifyCallbacks to fan an event out to every callback. A set ignores a duplicate
 * registration, so it only counts once.
 */
package com.taldevo.common.services.controllers.physicalinteraction

import api.PhysicalInteractionDetector
import app.log.Logger2

internal abstract class PhysicalInteractionDetectorBase : PhysicalInteractionDetector {
    companion object {
        private const val TAG = "PhysicalInteractionDetectorBase"
    }

    private val callbacks = mutableSetOf<() -> Unit>()

    @Synchronized
    override fun register(cb: () -> Unit) {
        Logger2.logDebug(TAG, "register: callback")
        if (callbacks.isNotEmpty()) {
            callbacks.add(cb)
            Logger2.logDebug(TAG, "register size: ${callbacks.size}")
            return
        }
        onStart()
        callbacks.add(cb)
    }

    @Synchronized
    override fun unregister(cb: () -> Unit) {
        Logger2.logDebug(TAG, "unregister: callback")
        callbacks.remove(cb)
        Logger2.logDebug(TAG, "unregister size: ${callbacks.size}")
        // An unregister of an unknown callback while the set is already empty still reaches
        // onStop, so subclasses must tolerate repeated stops.
        if (callbacks.isNotEmpty()) return
        onStop()
    }

    protected abstract fun onStart()

    protected abstract fun onStop()

    protected fun notifyCallbacks() {
        callbacks.forEach { it.invoke() }
    }
}
