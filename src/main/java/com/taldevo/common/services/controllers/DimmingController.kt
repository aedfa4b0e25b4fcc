/*
 * Dims or restores the screen by changing screenBrightness on the overlay window's layout params
 * and pushing them to the WindowManager.
 */
package com.taldevo.common.services.controllers

import android.content.Context
import android.view.View
import android.view.WindowManager
import api.Dimmer
import app.log.Logger2

class DimmingController(
    context: Context,
    private val overlay: () -> View?
) : Dimmer {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    companion object {
        private const val TAG = "DimmingController"
    }

    override fun restoreBrightness() {
        // BRIGHTNESS_OVERRIDE_NONE hands control back to the system brightness.
        setDimming(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    override fun dimScreen() {
        // A near-zero window brightness in place of the system setting.
        setDimming(0.01f)
    }

    private fun setDimming(screenBrightness: Float) {
        with(OverlayExtensions) {
            val layoutParams = overlay.getLayoutParams()
            // Skips updateViewLayout when the value is already set, e.g. a second dimScreen call
            // in a row does nothing.
            if (layoutParams.screenBrightness == screenBrightness) {
                Logger2.logDebug(TAG, "setDimming() same value was set.")
                return
            }
            layoutParams.screenBrightness = screenBrightness
            windowManager.updateViewLayout(overlay.getView(), layoutParams)
            Logger2.logDebug(TAG, "setDimming() updated overlay layout to: " + layoutParams.screenBrightness)
        }
    }
}
