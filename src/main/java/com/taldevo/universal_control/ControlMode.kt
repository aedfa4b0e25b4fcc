package com.taldevo.universal_control

/**
 * Why control went back to the PC: stopped from the phone's UI, or Samsung's own multi control
 * took over.
 */
enum class ControlMode {
    UI,
    SAMSUNG_MULTI_CONTROL,
}
