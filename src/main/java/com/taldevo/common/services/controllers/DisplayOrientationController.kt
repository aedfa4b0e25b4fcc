/*
 * Toggles the orientation requested by the overlay window between portrait and landscape, editing
 * its layout params and applying them through the WindowManager.
 */
package com.taldevo.common.services.controllers

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import api.OrientationController
import app.log.Logger2

internal class DisplayOrientationController(private val context: Context, private val overlay: () -> View?) :
    OrientationController {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    companion object {
        private const val TAG = "DisplayOrientationController"
    }

    override fun toggle() {
        with(OverlayExtensions) {
            val layoutParams = overlay.getLayoutParams()

            Logger2.logDebug(TAG, "toggle() current orientation:" + layoutParams.screenOrientation)
            // The cycle never returns to USER: starting at USER with the device in landscape gives
            // PORTRAIT, then LANDSCAPE, then PORTRAIT again.
            when (layoutParams.screenOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_USER -> {
                    // Flip relative to the device's current orientation.
                    layoutParams.screenOrientation =
                        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        } else {
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                }
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                else -> {
                    layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            Logger2.logDebug(TAG, "toggle() updating to :" + layoutParams.screenOrientation)
            // The params were changed in place above, so this call is what makes the new
            // orientation take effect.
            windowManager.updateViewLayout(overlay.getView(), layoutParams)
        }
    }
}
