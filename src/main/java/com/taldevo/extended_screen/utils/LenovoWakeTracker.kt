package com.taldevo.extended_screen.utils

import android.os.Build

/** Tells whether this is a Lenovo device and [recordTimestamp] was called less than two seconds ago. */
object LenovoWakeTracker {
    /**
     * Starts at 0, so the check is false until recordTimestamp is first called.
     */
    private var lastResetTime: Long = 0

    fun recordTimestamp() {
        lastResetTime = System.currentTimeMillis()
    }

    fun isRecentLenovoDevice(): Boolean =
        Build.MANUFACTURER.lowercase() == "lenovo" &&
            System.currentTimeMillis() - lastResetTime < 2_000
}
