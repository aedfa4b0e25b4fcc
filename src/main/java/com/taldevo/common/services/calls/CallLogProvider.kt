package com.taldevo.common.services.calls

import com.taldevo.common.services.calls.CallHistory.CallRecord

/** The current list of unseen missed calls, and who to tell when it changes. */
interface CallLogProvider {
    /** Null until the first read. */
    val callLog: List<CallRecord>?

    fun addListener(listener: CallLogListener)

    interface CallLogListener {
        fun onCallLogChanged()
    }
}
