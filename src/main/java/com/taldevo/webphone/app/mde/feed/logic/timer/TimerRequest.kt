/*
 * Describes one timer to schedule; toString leaves out the onTimeout callback and logs only the
 * type and delay.
 */
package com.taldevo.webphone.app.mde.feed.logic.timer

data class TimerRequest(
    val type: TimerType,
    val timeInMilliseconds: Long,
    val onTimeout: () -> Unit
) {
    override fun toString(): String {
        return "type=${type.name}, timeInMilliseconds=$timeInMilliseconds"
    }
}
