/*
 * Logs the milliseconds elapsed since the previous logDiff or reset for the same tag, keeping one
 * timestamp per tag in a process-wide map.
 */
package com.taldevo.utils

import app.log.Logger2

object TimeDiffTracker {

    const val LOG_TAG = "TimeDiff"
    private val timestamps = mutableMapOf<String, Long>()

    fun logDiff(tag: String, event: String) {
        val now = System.currentTimeMillis()
        // Without a prior reset, the first diff is measured from 0, so it equals the current epoch
        // time in milliseconds.
        val diff = now - (timestamps[tag] ?: 0L)
        Logger2.logDebug("${LOG_TAG}_$tag", "$event : $diff")
        timestamps[tag] = now
    }

    fun reset(tag: String) {
        timestamps[tag] = System.currentTimeMillis()
        Logger2.logDebug("${LOG_TAG}_$tag", "reset")
    }
}
