package com.taldevo.extended_screen

enum class StreamState {
    Running,
    Paused,
}
