package com.taldevo.universal_control

/**
 * The phone's screen edge at which the PC's mouse leaves the phone again.
 */
enum class ScreenEdge {
    Left,
    Right,
    Top,
    Bottom,
}
