/*
 * Wraps the notification sync id kept in AppPreferences: getSyncId asks for the next id and
 * clearSyncId resets it.
 */
package com.taldevo.webphone.session

import android.content.Context
import com.taldevo.webphone.AppPreferences

class NotificationSyncId(
    private val context: Context

) {
    fun getSyncId(): Long = AppPreferences.nextNotificationSyncId(context)
    fun clearSyncId() {
        AppPreferences.resetNotificationSyncId(context)
    }
}
