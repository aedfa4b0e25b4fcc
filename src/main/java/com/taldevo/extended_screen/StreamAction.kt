package com.taldevo.extended_screen

/**
 * What the phone's extended-screen activity asks of the PC's stream.
 */
enum class StreamAction {
    Resume,
    Pause,
    Stop,
}
