/*
 * Pairs a quarter-turn surface rotation with a physical orientation; DisplayApiImpl builds these
 * and sends them to display listeners.
 */
package com.taldevo.display

data class DisplayRotation(
    val rotation: Rotation,
    val orientation: Orientation
) {
    enum class Rotation {
        ROTATION_0,
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    }

    enum class Orientation {
        PORTRAIT,
        LANDSCAPE,
        REVERSE_PORTRAIT,
        REVERSE_LANDSCAPE,
        FACE_UP,
        FACE_DOWN,
        UNKNOWN
    }
}
