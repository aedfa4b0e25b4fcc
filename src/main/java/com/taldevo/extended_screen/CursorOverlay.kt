package com.taldevo.extended_screen

import android.graphics.Bitmap

/**
 * The extended-screen activity as its controller drives it: the PC's cursor drawn over the stream,
 * the inactive cover, and closing.
 */
interface CursorOverlay {
    fun onActiveChanged(isActive: Boolean)

    fun drawCursor(x: Float, y: Float, bitmap: Bitmap)

    fun clear()

    fun stop()
}
