package com.taldevo.webphone.app.mde.feed.logic.timer

/**
 * A type that represents the kind of timer
 * @param code a unique code for sending this timer through the Handler
 */
enum class TimerType(val code: Int) {
    PendingShareItems(100);

    companion object {
        /**
         * If two entries shared a code, associateBy would keep only the last one.
         */
        private val map = entries.associateBy { it.code }

        /**
         * Returns null for codes that match no entry.
         */
        fun fromCode(code: Int): TimerType? = map[code]
    }
}
