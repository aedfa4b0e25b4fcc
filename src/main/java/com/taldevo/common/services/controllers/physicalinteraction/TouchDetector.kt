/*
 * Reports touches on the overlay view. onStart installs a touch listener that notifies callbacks
 * for touchscreen events, and onStop swaps in a listener that does nothing.
 */
package com.taldevo.common.services.controllers.physicalinteraction

import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import com.taldevo.common.services.controllers.OverlayExtensions

internal class TouchDetector(private val overlay: () -> View?) : PhysicalInteractionDetectorBase() {
    companion object {
        const val TAG3 = "TouchDetector"
    }

    @Synchronized
    private fun handleMotionEvent(event: MotionEvent): Boolean {
        // Only events whose source equals SOURCE_TOUCHSCREEN exactly count.
        if (event.source != InputDevice.SOURCE_TOUCHSCREEN) return false

        notifyCallbacks()
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false
    }

    override fun onStart() {
        with(OverlayExtensions) { overlay.getView() }.setOnTouchListener { _, event -> handleMotionEvent(event) }
    }

    override fun onStop() {
        // When the overlay has no view at stop time, no listener is replaced.
        overlay.invoke()?.setOnTouchListener { _, _ -> false }
    }
}
