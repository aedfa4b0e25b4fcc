/*
 * Places a thin overlay strip along one screen edge and reports where a hovering pointer crosses
 * it toward the screen border. show() builds window parameters for the chosen edge, attaches the
 * listeners and adds the view. Each hover event is compared with the previous hover coordinate
 * kept in lastEdgePosition. A move toward the edge yields the coordinate along that edge, divided
 * by the real screen size, and passed to exitCallback. hide() removes the overlay again.
 */
package com.taldevo.universal_control.view

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.taldevo.universal_control.R
import com.taldevo.universal_control.ScreenEdge
import com.taldevo.utils.SystemUiUtils
import com.taldevo.utils.launchMain
import com.taldevo.utils_internal.settings.OemAutoStart
import app.geometry2.DensityKt.dpToPx
import app.log.Logger2.logDebug
import app.log.Logger2.logError

class CursorDetectionArea(
    private val context: Context,
    private val debugHighlight: Boolean
) {
    companion object {
        private const val TAG = "CursorDetectionArea"
        /**
         * Strip thickness in dp, converted to pixels in setupLayoutParams.
         */
        private const val NORMAL_AREA_SIZE = 10 // dp
        private const val WIDE_AREA_SIZE = 35 // dp
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private lateinit var controlLayout: View
    private lateinit var controlLayoutParams: WindowManager.LayoutParams
    private val screenSize = Point()
    /**
     * Raw coordinate of the previous hover event across the edge: rawX for Left/Right, rawY for
     * Top/Bottom; -1 means no event has been seen since show().
     */
    private var lastEdgePosition = -1f

    // Receives the exit position along the edge, normalized by the screen size
    var exitCallback: ((Double) -> Unit)? = null

    init {
        updateScreenSize()
        inflateLayout()
    }

    /**
     * Uses the wider strip only when all three hold: OemAutoStart.isXiaomi(), gesture navigation
     * is on, and the edge is Left or Right.
     */
    private fun getAreaSize(
        edge: ScreenEdge
    ): Int = if ((OemAutoStart.isXiaomi()) && (SystemUiUtils.isGestureNavigation(context)) &&
        (!isVerticalEdge(edge))
    ) {
        WIDE_AREA_SIZE
    } else {
        NORMAL_AREA_SIZE
    }

    /**
     * Returns -1 unless this event moved further toward the edge than the previous one. Example
     * for Left: previous rawX 8, current rawX 3, rawY 540, so it returns 540.
     */
    private fun getEdgeCoordinate(
        edge: ScreenEdge,
        event: MotionEvent
    ): Int {
        // The first event after show() only records a baseline, so no direction can be judged yet.
        if (lastEdgePosition < 0) {
            // ignore first event
            return -1
        }

        val x: Float
        when (edge) {
            ScreenEdge.Left -> {
                if (event.rawX < lastEdgePosition) {
                    x = event.rawY
                } else {
                    // not an edge event
                    return -1
                }
            }
            ScreenEdge.Right -> {
                if (event.rawX > lastEdgePosition) {
                    x = event.rawY
                } else {
                    // not an edge event
                    return -1
                }
            }
            ScreenEdge.Top -> {
                if (event.rawY < lastEdgePosition) {
                    x = event.rawX
                } else {
                    // not an edge event
                    return -1
                }
            }
            ScreenEdge.Bottom -> {
                if (event.rawY > lastEdgePosition) {
                    x = event.rawX
                } else {
                    // not an edge event
                    return -1
                }
            }
        }
        x.let {
            return it.toInt()
        }
    }

    /**
     * Example: position 540 on the Left edge with screenSize.y 2400 gives 0.225.
     */
    private fun normalizeByScreen(edge: ScreenEdge, position: Double): Double {
        val size = when (edge) {
            ScreenEdge.Left -> screenSize.y
            ScreenEdge.Right -> screenSize.y
            ScreenEdge.Top -> screenSize.x
            ScreenEdge.Bottom -> screenSize.x
        }

        return position / size
    }

    private fun setupLayoutParams(edge: ScreenEdge) {
        val metrics = context.resources.displayMetrics
        val density = metrics.densityDpi.toFloat()
        val areaSize = getAreaSize(edge)

        controlLayoutParams = WindowManager.LayoutParams()
        // Top/Bottom get a full-width strip of areaSize height; Left/Right get a full-height strip
        // of areaSize width.
        if (isVerticalEdge(edge)) {
            controlLayoutParams.height = dpToPx(areaSize, density)
            controlLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            controlLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            controlLayoutParams.width = dpToPx(areaSize, density)
        }

        controlLayoutParams.format = PixelFormat.TRANSLUCENT
        controlLayoutParams.gravity = getGravity(edge)
        controlLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        // Not focusable, so the overlay does not take key input from other windows.
        controlLayoutParams.flags = controlLayoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        setListeners(edge)
    }

    private fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        controlLayout = inflater.inflate(R.layout.cursor_detection_area, null)

        if (debugHighlight) {
            controlLayout.setBackgroundColor(Color.RED)
        }
    }

    private fun isVerticalEdge(edge: ScreenEdge) =
        (edge == ScreenEdge.Bottom) || (edge == ScreenEdge.Top)

    /**
     * Fills screenSize with the full display size, including system bars, used as the divisor in
     * normalizeByScreen.
     */
    private fun updateScreenSize() {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(screenSize)
    }

    private fun setListeners(edge: ScreenEdge) {
        // Refreshes screenSize whenever the strip is laid out again, so later positions are
        // divided by the current display size.
        controlLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateScreenSize()
            logDebug(TAG, "onLayoutChange screenSize: $screenSize")
        }

        controlLayout.setOnHoverListener { _, event ->
            logDebug(TAG, "hover ${event.action} : x=${event.rawX} y=${event.rawY}")
            // The -1 "no exit" result becomes -1.0 and fails the check below. A real coordinate of
            // 0 still counts as an exit.
            val position = getEdgeCoordinate(edge, event).toDouble()
            if (position >= 0) {
                val positionDouble = normalizeByScreen(edge, position)
                logDebug(TAG, "screen exit")
                exitCallback?.invoke(positionDouble)
            }

            // Stored after the check, so each event is compared with the one before it.
            lastEdgePosition = if (isVerticalEdge(edge)) event.rawY else event.rawX
            // Returning false leaves the hover event unconsumed.
            false
        }
    }

    private fun getGravity(edge: ScreenEdge) = when (edge) {
        ScreenEdge.Left -> Gravity.TOP or Gravity.LEFT
        ScreenEdge.Right -> Gravity.TOP or Gravity.RIGHT
        ScreenEdge.Top -> Gravity.TOP or Gravity.START
        ScreenEdge.Bottom -> Gravity.BOTTOM or Gravity.START
    }

    fun hide() {
        logDebug(TAG, "hide")
        launchMain {
            try {
                // Only a view that is currently attached has a window token, so this avoids
                // removing a view that is not shown.
                if (controlLayout.windowToken != null) {
                    windowManager.removeView(controlLayout)
                }
            } catch (t: Throwable) {
                logError(TAG, "can't execute with overlay: ${t.message}")
            }
        }
    }

    /**
     * Resetting lastEdgePosition here means a stale coordinate from an earlier showing can never
     * trigger an exit. The layout params must also be built before the view is added.
     */
    fun show(edge: ScreenEdge) {
        logDebug(TAG, "showView")
        lastEdgePosition = -1f
        setupLayoutParams(edge)

        launchMain {
            try {
                // Skips addView while the strip is already attached, so repeated show() calls do
                // not add it twice.
                if (controlLayout.windowToken == null) {
                    windowManager.addView(controlLayout, controlLayoutParams)
                }
            } catch (t: Throwable) {
                logError(TAG, "can't execute with overlay: ${t.message}")
            }
        }
    }
}
