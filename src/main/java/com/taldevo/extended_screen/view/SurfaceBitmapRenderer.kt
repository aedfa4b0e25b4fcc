package com.taldevo.extended_screen.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceView

/**
 * Class responsible for drawing given bitmap to the given surface
 */
class SurfaceBitmapRenderer(
    private val surface: SurfaceView
) {
    /**
     * The current bitmap to render
     */
    var bitmap: Bitmap? = null

    /**
     * Current position to draw the bitmap
     */
    private val position = ValuePair(0f, 0f)

    /**
     * Whether to draw the bitmap or not
     */
    private var enabled = false

    /**
     * The handler used to render the bitmap on the surface
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so position updates and drawing happen on the main thread. The
        // coordinates arrive as whole pixels because the fractions are dropped when the message is
        // built.
        override fun handleMessage(msg: Message) {
            position.first = msg.arg1.toFloat()
            position.second = msg.arg2.toFloat()
            draw()
        }
    }

    /**
     * Draw the last requested state on the selected [surface]
     */
    fun draw() {
        // With no bitmap set, nothing is drawn and the surface keeps whatever it showed before.
        bitmap?.let { bitmap ->
            surface.holder.setFormat(PixelFormat.TRANSPARENT)
            val canvas = surface.holder.lockCanvas() ?: return
            // Clearing first means a hidden or recycled bitmap leaves a transparent surface, not
            // the previous frame.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) // Clear the canvas
            if (enabled && !bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, position.first, position.second, null)
            }
            surface.holder.unlockCanvasAndPost(canvas)
        }
    }

    /**
     * Hide the bitmap and redraw the cleared surface
     */
    fun hide() {
        enabled = false
        handler.removeMessages(0)
        handler.sendMessage(handler.obtainMessage(0, position.first.toInt(), position.first.toInt()))
    }

    /**
     * Show the bitmap at the given [x] and [y]
     */
    fun show(x: Float, y: Float) {
        enabled = true
        // Dropping pending draws means only the most recently requested position gets rendered.
        handler.removeMessages(0)
        handler.sendMessage(handler.obtainMessage(0, x.toInt(), y.toInt()))
    }
}
