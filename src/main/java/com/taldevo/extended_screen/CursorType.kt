package com.taldevo.extended_screen

/**
 * The kinds of cursor image the extended display draws: a monochrome mask or a colour bitmap.
 */
enum class CursorType {
    Mono,
    Color
}
