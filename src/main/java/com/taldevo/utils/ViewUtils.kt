/*
 * View helpers for layout-change callbacks and on-screen position.
 */
package com.taldevo.utils

import android.view.View

fun View.doOnSizeChanged(action: (view: View) -> Unit): View.OnLayoutChangeListener {
    val listener = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (oldLeft != left || oldTop != top || oldRight != right || oldBottom != bottom) {
            action(this)
        }
    }
    // The returned listener must be passed to removeOnSizeChangedListener to stop the callbacks.
    addOnLayoutChangeListener(listener)
    return listener
}

val View.locationOnScreen: IntArray
    get() {
        val xy = intArrayOf(0, 0)
        getLocationOnScreen(xy)
        return xy
    }

/**
 * screenX and screenY each query the screen location again and allocate a new array every time.
 */
val View.screenX: Int
    get() = locationOnScreen[0]

val View.screenY: Int
    get() = locationOnScreen[1]

fun View.removeOnSizeChangedListener(listener: View.OnLayoutChangeListener) {
    removeOnLayoutChangeListener(listener)
}
