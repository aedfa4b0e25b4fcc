/*
 * Pairs a frame size with a frame rate, and prints as for example 1920x1080@60.
 */
package com.taldevo.extended_screen.utils

import com.taldevo.extended_screen.FrameSize

data class ResolutionConfig(
    val resolution: FrameSize,
    val fps: Int
) {
    override fun toString(): String = "${resolution.width}x${resolution.height}@$fps"
}
