package com.taldevo.common.services.notifications.sources

import app.log.Logger2
import com.taldevo.common.services.calls.CallHistory.CallRecord
import com.taldevo.common.services.notifications.sources.NotificationSourceMissedCalls.AggregatedMissedCall as CallEntry

open class MissedCallUtils {
    private val TAG = "MissedCallUtils"

    /**
     * Helper: Finds a call that matches the given target (same number + different count).
     * Returns null if no match is found.
     */
    private fun findMatchingCall(calls: List<CallEntry>, target: CallEntry): CallEntry? {
        // Only a count change for the same number counts as a match. Equal counts are skipped.
        return calls.firstOrNull { item ->
            isSameNumber(item, target) && item.count != target.count
        }
    }

    /**
     * Helper: Iterates over oldCalls (from first to last) and returns the first entry of newCalls that:
     * - Has the same number as the old call
     * - Has a different count than the old call.
     * The flag tells whether that count is higher than the old one.
     */
    private fun findLatestChange(oldCalls: List<CallEntry>, newCalls: List<CallEntry>): Pair<CallEntry?, Boolean> {
        var newCallsEntryWithHigherCallCount: CallEntry? = null
        var didUpdate = false
        // Stops at the first old entry whose number changed count. Later changes in the same
        // update are ignored.
        for (item in oldCalls) {
            val matching = findMatchingCall(newCalls, item)
            if (matching != null) {
                newCallsEntryWithHigherCallCount = matching
                // The count grew compared to the old entry
                didUpdate = didUpdate || matching.count > item.count
                break
            }
        }
        return Pair(newCallsEntryWithHigherCallCount, didUpdate)
    }

    private fun isSameNumber(a: CallEntry, b: CallEntry): Boolean {
        // Two null numbers match, so all calls without a number are treated as one caller.
        return (a.call.number == null && b.call.number == null) || (a.call.number != null && a.call.number == b.call.number)
    }

    /**
     * Finds the call that is new compared to the old list.
     *
     * Return pair:
     * The first value is the new call, or null.
     * The second value is true when the call's count grew or the list got longer.
     */
    open fun findNewCalls(
        newCalls: List<CallEntry>,
        oldCalls: List<CallEntry>
    ): Pair<CallEntry?, Boolean> {
        Logger2.logDebug(TAG, "getNewCall: oldSize=${oldCalls.size}, newSize=${newCalls.size}")
        val newCallsEntryWithHigherCallCount = findLatestChange(oldCalls, newCalls)

        val callsDiff = newCalls.size - oldCalls.size
        Logger2.logDebug(TAG, "getNewCall: newCallsEntryWithHigherCallCount=$newCallsEntryWithHigherCallCount, callsDiff=$callsDiff")
        return when {
            newCallsEntryWithHigherCallCount.first != null -> newCallsEntryWithHigherCallCount
            // With no count change and a longer list, the newest call is taken as the last entry.
            // For example, old 2 entries and new 3 return the third with true.
            oldCalls.size < newCalls.size -> Pair(newCalls.last(), true)
            else -> Pair(null, false)
        }
    }

    /**
     * Checks if a call matches a given number, handling null values consistently.
     */
    fun matchesNumber(call: CallRecord, number: String?): Boolean {
        val callNumber = call.number
        return (callNumber == null && number == null) ||
            (callNumber != null && callNumber == number)
    }

    /**
     * Keeps only dismissed ids still present in the current calls, in dismissed-list order,
     * dropping stale ones.
     */
    fun filterDismissedIds(currentCalls: List<CallRecord>, dismissedCalls: List<Long>): Collection<Long> {
        return dismissedCalls.filter { dismissed ->
            currentCalls.any { current -> current.id == dismissed }
        }
    }
}
