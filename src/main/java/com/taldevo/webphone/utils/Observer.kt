/*
 * Subscribes to an Observable and also hands the callback the current value at once, before any
 * later change.
 */
package com.taldevo.webphone.utils

fun <T> Observable<T>.observe(callback: (T) -> Unit) {
    callback(value)
    addObserver {
        callback(it)
    }
}
