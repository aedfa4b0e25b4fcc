/*
 * Reduces a notification's actions to one per name. Actions are grouped by name in first-seen
 * order, and each group is narrowed to a single action by its activity and wearable flags.
 */
package com.taldevo.common.services.notifications

import com.taldevo.common.services.notifications.NotificationsEntities.NotificationAction
import app.log.Logger2

object DuplicateActionsRemover {
    const val TAG: String = "DuplicateActionsRemover"
    /**
     * Walks the group in order, starting from the first action. A later action replaces the
     * current pick when both share the activity flag and the later one is not wearable, or when
     * the flags differ and the later one's activity is false. For example, X(activity=true) then
     * Y(activity=false) yields Y.
     */
    private fun pickBestAction(actions: List<NotificationAction>): NotificationAction? {
        var best: NotificationAction? = null
        actions.forEach {
            if (best == null) {
                best = it
            } else if (best!!.activity == it.activity && !it.wearable) {
                Logger2.logDebug(TAG, "action removed: ${Logger2.describe(best)}")
                best = it
            } else if (best!!.activity != it.activity && !it.activity) {
                Logger2.logDebug(TAG, "action removed: ${Logger2.describe(best)}")
                best = it
            } // else keep best
        }
        return best
    }

    fun removeDuplicates(actions: List<NotificationAction>?): List<NotificationAction>? {
        Logger2.logDebug(TAG, "filter")
        if (actions == null) {
            return null
        }
        Logger2.logDebug(TAG, "actions size ${actions.size}")
        return actions
            .groupBy { it.name }
            .values.mapNotNull { pickBestAction(it) }
            .also {
                Logger2.logDebug(TAG, "filtered actions size: ${it.size}")
            }
    }
}
