/*
 * Reports the screen orientation in two forms: a coarse portrait/landscape value from the resource
 * configuration, and an ActivityInfo screen-orientation constant. getDeviceOrientation reads the
 * display rotation and pixel size, using the activity's display on R and later and defaultDisplay
 * before that. From those it infers whether the device's natural orientation is portrait. It then
 * maps the rotation through the matching table to one of four fixed orientations.
 */
package com.taldevo.webphone.app.mde.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.Surface
import app.log.Logger2

class DeviceOrientationProvider(
    val context: Context
) {
    /**
     * Any configuration value other than portrait, including undefined or square, yields
     * LANDSCAPE.
     */
    val orientation: Orientation2
        get() {
            return if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Orientation2.PORTRAIT
            } else {
                Orientation2.LANDSCAPE
            }
        }

    /**
     * The suppression covers defaultDisplay and getMetrics, which are used only below API 30.
     */
    @Suppress("DEPRECATION")
    fun getDeviceOrientation(activity: Activity): Int {
        val screenWidth: Int
        val screenHeight: Int
        val rotation: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null display is treated as ROTATION_0.
            rotation = activity.display?.rotation ?: Surface.ROTATION_0
            val displayMetrics = activity.resources.displayMetrics
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
        } else {
            rotation = activity.windowManager.defaultDisplay.rotation
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
        }

        // A device whose natural orientation is portrait is taller than wide at 0/180 degrees
        // and wider than tall at 90/270 degrees.
        val isNaturalPortrait = if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            // Equal width and height give false, so a square display counts as naturally
            // landscape.
            screenHeight > screenWidth
        } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            screenWidth > screenHeight
        } else {
            // An unrecognised rotation is treated as not naturally portrait, so it falls into the
            // landscape table and hits that table's default branch.
            false
        }

        // Example: at ROTATION_90 with 2400x1080, width exceeds height, so the device is naturally
        // portrait and the result is SCREEN_ORIENTATION_LANDSCAPE.
        return if (isNaturalPortrait) {
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT

                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE

                else -> {
                    Logger2.logWarn(TAG, "Unknown screen orientation. Defaulting to portrait.")
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        } else {
            // Example: at ROTATION_0 with 1920x1200, height does not exceed width, so the device
            // is naturally landscape. ROTATION_0 then gives LANDSCAPE and ROTATION_90 gives
            // PORTRAIT.
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE

                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT

                else -> {
                    Logger2.logWarn(TAG, "Unknown screen orientation. Defaulting to landscape.")
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
    }

    companion object {
        /**
         * Tag used for the warnings logged by the default branches.
         */
        const val TAG = "DeviceOrientationProvider"
    }
}
