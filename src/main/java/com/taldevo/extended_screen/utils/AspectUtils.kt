package com.taldevo.extended_screen.utils

import com.taldevo.extended_screen.FrameSize

/**
 * Frame sizes that keep a screen's aspect ratio.
 */
class AspectUtils {
    /** The screen's aspect with the given height. */
    fun fitHeight(screenWidth: Int, screenHeight: Int, height: Int): FrameSize =
        FrameSize((height.toLong() * screenWidth / screenHeight).toInt(), height)

    /** The screen's aspect with the given width. */
    fun fitWidth(screenWidth: Int, screenHeight: Int, width: Int): FrameSize =
        FrameSize(width, (width.toLong() * screenHeight / screenWidth).toInt())

    /** The largest multiple of alignment that is not above value. */
    fun roundDownToMultiple(alignment: Int, value: Int): Int = value / alignment * alignment
}
