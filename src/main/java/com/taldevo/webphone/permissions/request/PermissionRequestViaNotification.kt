/*
 * Shows a permission Intent as a notification on the permission channel, and tapping it opens the
 * Intent. hide cancels that notification. Both sides use the same notificationId, so hide removes
 * what showIntent posted.
 */
package com.taldevo.webphone.permissions.request

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.log.Logger2
import ui.NotificationBuilders
import ui.NotificationChannels

class PermissionRequestViaNotification(
    private val context: Context,
    private val notificationId: Int,
    private val notificationMessage: String
) : PermissionOverlay {

    companion object {
        private const val TAG = "RequestPermissionViaNotification"
    }

    override fun showIntent(intent: Intent) {
        Logger2.logDebug(TAG, "launch")
        // With request code 0 and FLAG_UPDATE_CURRENT, a later matching Intent reuses the existing
        // PendingIntent and replaces its extras. FLAG_IMMUTABLE stops the receiving side from
        // altering it.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channel = NotificationChannels.getInstance(context).getPermissionChannel()
        val notification = NotificationBuilders.createConnectingNotification(
            context,
            channel,
            notificationMessage,
            pendingIntent
        )
        channel.postNotification(notificationId, notification)
    }

    override fun hide() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(notificationId)
    }
}
