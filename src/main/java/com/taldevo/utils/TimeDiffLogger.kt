/*
 * Binds a tag to the shared TimeDiffTracker, so loggers that use the same tag share one timestamp.
 */
package com.taldevo.utils

class TimeDiffLogger(private val tag: String) {
    private val tracker = TimeDiffTracker
    fun log(event: String) {
        tracker.logDiff(tag, event)
    }

    fun reset() {
        tracker.reset(tag)
    }
}
