/*
 * Reads the default display through WindowManager and resources to report real pixel size,
 * density, physical diagonal, scaled sizes, surface rotation and natural orientation. Density and
 * dpi metrics are captured once at construction, while size and rotation are read from the display
 * on every call. DisplayApiImpl uses its size, density, rotation and isLandscape results.
 */
package com.taldevo.display

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowManager
import app.geometry2.DensityKt.pxToDp
import kotlin.math.roundToInt

class DisplayInfo(private val context: Context) {
    enum class SurfaceRotation {
        ROTATION_0,
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    }

    private val displayMetrics: DisplayMetrics = DisplayMetrics()
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val densityDpi: Float

    /**
     * Metrics are filled only here, so density, densityDpi, xdpi and ydpi keep their
     * construction-time values for the life of this object.
     */
    init {
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        densityDpi = displayMetrics.densityDpi.toFloat()
    }

    private fun getRealSize(): Point {
        val realSize = Point()
        windowManager.defaultDisplay.getRealSize(realSize)
        return realSize
    }

    fun getDensity() = displayMetrics.density

    /**
     * Example: 1080x2400 px at 400 xdpi and ydpi gives 2.7 and 6.0 inches, and sqrt(7.29 + 36) ≈
     * 6.5795 rounds to 6.58.
     */
    fun getDiagonalInches(): Double {
        val realSize = getRealSize()
        return Math.sqrt(
            Math.pow(realSize.x.toDouble() / displayMetrics.xdpi.toDouble(), 2.0) +
                Math.pow(realSize.y.toDouble() / displayMetrics.ydpi.toDouble(), 2.0)
        ).times(100).roundToInt() / 100.0
    }

    /**
     * Physical inches are multiplied by DENSITY_DEFAULT (160). For example, 2.7 inches wide gives
     * 432.
     */
    fun getSizeAt160Dpi(): Point {
        val realSize = getRealSize()
        val widthInInches = realSize.x.toDouble() / displayMetrics.xdpi.toDouble()
        val scaledWidth = (widthInInches * DisplayMetrics.DENSITY_DEFAULT).roundToInt()

        val heightInInches = realSize.y.toDouble() / displayMetrics.ydpi.toDouble()
        val scaledHeight = (heightInInches * DisplayMetrics.DENSITY_DEFAULT).roundToInt()

        return Point(scaledWidth, scaledHeight)
    }

    /**
     * Surface 90 maps to ROTATION_270 and 270 to ROTATION_90, and any unexpected value falls back
     * to ROTATION_0.
     */
    fun getSurfaceRotation(): SurfaceRotation {
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> SurfaceRotation.ROTATION_0
            Surface.ROTATION_90 -> SurfaceRotation.ROTATION_270
            Surface.ROTATION_180 -> SurfaceRotation.ROTATION_180
            Surface.ROTATION_270 -> SurfaceRotation.ROTATION_90
            else -> SurfaceRotation.ROTATION_0
        }
    }

    /**
     * Uses densityDpi captured in init, not a fresh density reading.
     */
    fun getScaledSize(): Point {
        val realSize = getRealSize()
        val scaledSize = Point()
        scaledSize.x = pxToDp(realSize.x, densityDpi)
        scaledSize.y = pxToDp(realSize.y, densityDpi)
        return scaledSize
    }

    fun getDisplaySize(): ScreenResolution {
        val realSize = Point()
        windowManager.defaultDisplay.getRealSize(realSize)
        return ScreenResolution(realSize.x, realSize.y)
    }

    // True when the display's natural (unrotated) orientation is landscape.
    fun isLandscape(): Boolean {
        val configuration = context.resources.configuration
        val rotation = windowManager.defaultDisplay.rotation
        // Example: a landscape configuration at rotation 0 means the natural orientation is
        // landscape, and at rotation 90 a portrait configuration means the same.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
