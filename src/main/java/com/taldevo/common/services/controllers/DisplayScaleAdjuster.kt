package com.taldevo.common.services.controllers

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Display
import api.ScaleAdjuster
import app.log.Logger2

/**
 * Sizes the capture from the default display's real size: scaled down so that its long side is at
 * most MAX_SIDE (PREVIEW_SIDE for the preview), keeping the aspect and even dimensions. The
 * registered callback runs on the looper when the display's size changes.
 */
internal class DisplayScaleAdjuster(context: Context, looper: Looper) : ScaleAdjuster {
    companion object {
        private const val TAG = "DisplayScaleAdjuster"
        private const val MAX_SIDE = 1280
        private const val PREVIEW_SIDE = 480
    }

    private val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    private val handler = Handler(looper)
    private var listener: DisplayManager.DisplayListener? = null
    private var lastSize: Size? = null

    override fun register(cb: () -> Unit) {
        unregister()
        lastSize = getSize()
        val displayListener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}

            override fun onDisplayRemoved(displayId: Int) {}

            override fun onDisplayChanged(displayId: Int) {
                if (displayId != Display.DEFAULT_DISPLAY) return
                val size = getSize()
                if (size == lastSize) return
                Logger2.logDebug(TAG, "display size changed to $size")
                lastSize = size
                cb()
            }
        }
        listener = displayListener
        displayManager.registerDisplayListener(displayListener, handler)
    }

    override fun unregister() {
        listener?.let { displayManager.unregisterDisplayListener(it) }
        listener = null
    }

    override fun getSize(): Size = scaled(MAX_SIDE)

    override fun getPreviewSize(): Size = scaled(PREVIEW_SIDE)

    private fun scaled(maxSide: Int): Size {
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        val mode = display.mode
        val width = mode.physicalWidth
        val height = mode.physicalHeight
        // The physical mode is in the natural orientation; the capture follows the rotation.
        val rotated = display.rotation == android.view.Surface.ROTATION_90 ||
            display.rotation == android.view.Surface.ROTATION_270
        val (w, h) = if (rotated) height to width else width to height
        val scale = minOf(1.0, maxSide.toDouble() / maxOf(w, h))
        return Size(even(w * scale), even(h * scale))
    }

    private fun even(value: Double): Int = (value.toInt() / 2) * 2
}
