/*
 * Holds a value and calls every registered callback, in registration order, each time the value is
 * assigned.
 */
package com.taldevo.webphone.utils

import kotlin.properties.Delegates

class Observable<T>(initial: T) {
    private val observers = mutableListOf<(T) -> Unit>()
    /**
     * Fires on every assignment, even when the new value equals the old one; callbacks cannot be
     * removed.
     */
    private var observable: T by Delegates.observable(initial) { _, _, newValue ->
        observers.forEach { it.invoke(newValue) }
    }

    var value: T
        get() = observable
        set(value) = run { observable = value }

    fun addObserver(callback: (T) -> Unit) {
        observers.add(callback)
    }
}
