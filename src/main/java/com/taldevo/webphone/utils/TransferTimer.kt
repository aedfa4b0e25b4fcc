package com.taldevo.webphone.utils

import android.os.SystemClock

/** Measures how long each transfer has run, keyed by transaction id. */
class TransferTimer {
    private val startTimes = HashMap<Int, Long>()

    fun start(transactionId: Int) {
        startTimes[transactionId] = SystemClock.elapsedRealtime()
    }

    /** Milliseconds since [start] for this transaction; 0 when it was never started. */
    fun elapsed(transactionId: Int): Long {
        val startedAt = startTimes[transactionId] ?: return 0
        return SystemClock.elapsedRealtime() - startedAt
    }
}
