/*
 * Turns the call log from CallLogProvider into missed-call notifications, one per phone number
 * plus one group summary. Each call-log change recomputes the aggregated list, leaving out calls
 * in the dismissed store, and compares it with the cached list. When they differ, it posts or
 * removes the summary, removes stored notifications that match no current call, then posts the
 * changed entry. Cancelling a notification marks every call from that number as dismissed and runs
 * the same update. The shared state is missedCalls, notificationsByKey and groupSummary, and the
 * listener only hears about changes after setListener.
 */
package com.taldevo.common.services.notifications.sources

import com.taldevo.common.services.calls.CallHistory.CallRecord
import com.taldevo.common.services.calls.CallLogProvider
import com.taldevo.common.services.notifications.NotificationActionCallback
import com.taldevo.common.services.notifications.NotificationActionInfo
import com.taldevo.common.services.notifications.NotificationProperty
import com.taldevo.utils.StringUtils
import app.log.Logger2
import java.util.Objects
import java.util.stream.Collectors

class NotificationSourceMissedCalls : NotificationSource, CallLogProvider.CallLogListener {
    private val utils: MissedCallUtils
    private val provider: CallLogProvider
    private var callback: NotificationListener? = null
    private val creator: MissedCallNotificationCreator
    private var groupSummary: NotificationProperty? = null
    /**
     * Keyed by buildKey of the call, not by the notification's own key; filled by addOrUpdateCall
     * and getNotifications and pruned by removeSeenCalls.
     */
    private val notificationsByKey = HashMap<String, NotificationProperty>()
    private val dismissedCallsStore: MissedCallDismissedStore
    /**
     * The last computed list, which updateNotifications diffs against so that an unchanged log
     * posts nothing.
     */
    private var missedCalls: List<AggregatedMissedCall> = ArrayList()

    /**
     * call is the first record of its number's group in log order, and count is the size of that
     * group; equality uses both, so a new call from the same number counts as a change.
     */
    class AggregatedMissedCall(val call: CallRecord, val count: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that = other as AggregatedMissedCall
            return count == that.count && call == that.call
        }

        override fun hashCode(): Int {
            return Objects.hash(call, count)
        }

        override fun toString(): String {
            return "AggregatedMissedCall {call=$call, count=$count}"
        }
    }

    /**
     * Registers the listener first, then seeds missedCalls so the first onCallLogChanged posts
     * only differences; nothing is posted here.
     */
    constructor(
        utils: MissedCallUtils,
        provider: CallLogProvider,
        creator: MissedCallNotificationCreator,
        dismissedCallsStore: MissedCallDismissedStore
    ) {
        this.utils = utils
        this.provider = provider
        this.creator = creator
        this.dismissedCallsStore = dismissedCallsStore
        Logger2.logDebug(TAG, "init")
        provider.addListener(this)
        missedCalls = getMissedCalls()
    }

    private fun updateNotifications() {
        Logger2.logDebug(TAG, "updateNotifications")
        val updatedCalls = getMissedCalls()
        // List equality compares elements in order using AggregatedMissedCall.equals.
        if (missedCalls == updatedCalls) {
            Logger2.logDebug(TAG, "updateNotifications: skipping, no update")
            return
        }
        // The first element of the pair is the changed aggregate and may be null; the second says
        // whether it formed a new group.
        val newCalls = utils.findNewCalls(updatedCalls, missedCalls)
        val deltaCall = newCalls.first
        val newGroupCall = newCalls.second
        Logger2.logDebug(TAG, "updateNotifications: change=$deltaCall, added=$newGroupCall")
        // Cached before posting; the order is summary, then removals, then the changed entry.
        missedCalls = updatedCalls
        updateGroupSummary(updatedCalls)
        removeSeenCalls(updatedCalls)
        addOrUpdateCall(deltaCall, newGroupCall)
    }

    private fun addOrUpdateCall(change: AggregatedMissedCall?, createdNewGroup: Boolean) {
        change?.let {
            val notification = creator.createNotification(change, createdNewGroup)
            Logger2.logDebug(
                TAG,
                "addOrUpdateCall: adding ${Logger2.showPrivateInfo(notification.key)}, count=" + change.count
            )
            // Overwrites any earlier notification for the same number.
            notificationsByKey[buildKey(change.call)] = notification
            callback?.onNotificationPosted(notification)
        }
    }

    /**
     * Dismisses every record in the given log that utils.matchesNumber pairs with the number, not
     * only the newest one.
     */
    private fun addToDismissedStore(calls: List<CallRecord>, phoneNumber: String) {
        val dismissedCalls = calls
            .filter { call ->
                utils.matchesNumber(call, phoneNumber)
            }
            .map { call ->
                call.id
            }
        Logger2.logDebug(TAG, "addToDismissedStore: adding to store, count=${dismissedCalls.size}")
        dismissedCallsStore.dismissCalls(dismissedCalls)
    }

    private fun describeCalls(
        callLog: List<CallRecord>,
        missedCalls: List<AggregatedMissedCall>
    ): String {
        return "callLog=" + callLog.joinToString { Logger2.showPrivateInfo(it.toString()) } + ", missedCalls=" + missedCalls.joinToString {
            Logger2.showPrivateInfo(
                it.toString()
            )
        }
    }

    private fun getMissedCalls(): List<AggregatedMissedCall> {
        // Throws if the provider has no call log.
        val callLog = provider.callLog!!
        // Prunes the store before filtering, so ids the helper drops no longer hide calls.
        removeReadCallsFromDismissedStore(callLog)
        // Null numbers group under "", and groupingBy keeps encounter order within each group. For
        // example, the log [A@t3, B@t2, A@t1] gives A with head t3 and count 2, and B with count
        // 1.
        val callsByNumber = callLog.stream()
            .filter { call ->
                isNotDismissed(call)
            }
            .collect(Collectors.groupingBy { call: CallRecord ->
                call.number ?: ""
            })
        val aggregatedCalls = ArrayList<AggregatedMissedCall>()
        for ((_, calls) in callsByNumber!!) {
            aggregatedCalls.add(
                AggregatedMissedCall(
                    calls[0],
                    calls.size
                )
            )
        }
        // Group order from the map is unspecified, so it sorts ascending by head timestamp. In the
        // example this gives B(t2) then A(t3).
        val result = aggregatedCalls.sortedBy { aggregatedCall ->
            aggregatedCall.call.timestamp
        }
        Logger2.logDebug(
            TAG,
            "getMissedCalls: ${
                Logger2.showPrivateInfo(
                    describeCalls(
                        callLog,
                        result
                    )
                )
            }"
        )
        return result
    }

    private fun isNotDismissed(call: CallRecord): Boolean =
        !(
            dismissedCallsStore.isDismissed(
                call.id
            )
            )

    /**
     * Replaces the stored set with whatever filterDismissedIds keeps from the current log and the
     * stored ids.
     */
    private fun removeReadCallsFromDismissedStore(callLog: List<CallRecord>) {
        val dismissedCalls = dismissedCallsStore.loadDismissedCalls()
        val filtered = utils.filterDismissedIds(callLog, dismissedCalls)
        Logger2.logDebug(
            TAG,
            "removeReadCallsFromDismissedStore: setting. count=${filtered.size}, callsCount=${callLog.size}, lastDismissedCallCount=${dismissedCalls.size}"
        )
        dismissedCallsStore.saveDismissedCalls(filtered)
    }

    /**
     * Keys are gathered first and removed after the loop, because removing from a HashMap while
     * iterating its entries throws ConcurrentModificationException.
     */
    private fun removeSeenCalls(calls: List<AggregatedMissedCall>) {
        val toRemove = mutableListOf<String>()
        for (entry in notificationsByKey.entries) {
            val key: String = entry.key
            val notif: NotificationProperty = entry.value
            // Matches the notification's own key against buildKey of each current call, so the
            // creator's key format decides whether an entry survives.
            if (calls.find { buildKey(it.call) == notif.key } == null) {
                Logger2.logDebug(
                    TAG,
                    "removeSeenCalls: removing ${Logger2.showPrivateInfo(notif.key)}"
                )
                callback?.onNotificationRemoved(notif)
                toRemove.add(key)
            }
        }
        toRemove.forEach {
            notificationsByKey.remove(it)
        }
    }

    private fun updateGroupSummary(missedCalls: List<AggregatedMissedCall>) {
        // Any non-empty list reposts the summary, since its contents may change with counts.
        if (missedCalls.isNotEmpty()) {
            Logger2.logDebug(TAG, "updateGroupSummary: adding/updating group summary")
            val summary = creator.createSummaryNotification(missedCalls)
            groupSummary = summary
            callback?.onNotificationPosted(summary)
        } else {
            // Removes the summary only if one was posted before.
            groupSummary?.let {
                Logger2.logDebug(TAG, "updateGroupSummary: removing group summary")
                callback?.onNotificationRemoved(it)
                groupSummary = null
            }
        }
    }

    /**
     * The summary uses the fixed key "missed_calls_summary" and is handled only while groupSummary
     * exists. Dismissing it dismisses calls for the summary's phoneNumber.
     */
    override fun cancelNotification(key: String) {
        if (notificationsByKey.containsKey(key) ||
            (key == "missed_calls_summary" && groupSummary != null)
        ) {
            val notification: NotificationProperty = if (key == "missed_calls_summary") {
                groupSummary!!
            } else {
                notificationsByKey[key]!!
            }
            val phoneNumber = notification.phoneNumber
            Logger2.logDebug(
                TAG,
                "cancelNotification: dismissing notif $key, numEmpty=${StringUtils.isNullOrEmpty(phoneNumber)}"
            )
            val callLog = provider.callLog!!
            // The notification must carry a phone number, or the non-null assertion throws.
            addToDismissedStore(callLog, phoneNumber!!)
            // Recomputing filters out the newly dismissed calls, so their notification and
            // possibly the summary get removed.
            updateNotifications()
        }
    }

    override fun invokeAction(key: String) {
    }

    override fun onCallLogChanged() {
        Logger2.logDebug(TAG, "onCallLogChanged")
        updateNotifications()
    }

    override fun performAdditionalAction(
        notificationKey: String,
        action: Boolean,
        notifAction: NotificationActionInfo,
        callback: NotificationActionCallback
    ) {
    }

    /**
     * Before this is set, updates still change the cached state but post nothing.
     */
    override fun setListener(callback: NotificationListener) {
        this.callback = callback
    }

    /**
     * Builds the full current set with createdNewGroup false and notifies no listener. It does not
     * update missedCalls, so the next update still diffs against the earlier list.
     */
    override fun getNotifications(): List<NotificationProperty> {
        val result = ArrayList<NotificationProperty>()
        val aggregatedCallEntries = getMissedCalls()
        Logger2.logDebug(
            TAG,
            "getNotifications: aggregatedCallEntries=" + aggregatedCallEntries.size
        )
        aggregatedCallEntries.forEach { aggregatedMissedCall ->
            val notification = creator.createNotification(aggregatedMissedCall, false)
            notificationsByKey[buildKey(aggregatedMissedCall.call)] = notification
            result.add(notification)
        }
        // The summary is created only when at least one entry exists, and it is added last.
        if (aggregatedCallEntries.isNotEmpty()) {
            groupSummary = creator.createSummaryNotification(aggregatedCallEntries)
            result.add(groupSummary!!)
        }
        return result
    }

    companion object {
        private const val TAG = "NotificationSourceMissedCalls"
        const val CALLS_PACKAGE_NAME = "com.taldevo.calls"

        // Notification key per phone number; calls without a number share one key.
        fun buildKey(call: CallRecord): String {
            // For example, a call from 123 gives "missed_call_123", and a call with a null or
            // empty number gives "missed_call_unknown".
            return "missed_call_" + (
                if (!(
                        StringUtils.isNullOrEmpty(
                            call.number
                        )
                        )
                ) call.number else "unknown"
                )
        }
    }
}
