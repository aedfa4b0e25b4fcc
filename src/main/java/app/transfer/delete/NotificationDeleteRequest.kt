/*
 * Sends a delete intent by wrapping it in a PendingIntent and posting it as a notification on the
 * remote actions channel, which leaves starting the activity to the notification rather than doing
 * it directly.
 */
package app.transfer.delete

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.log.Logger2
import ui.NotificationBuilders
import ui.NotificationChannels

/**
 * Request sent as a Pending Intent to a Notification.
 */
internal class NotificationDeleteRequest(
    private val context: Context,
    private val notificationId: Int,
    private val notificationMessage: String
) : DeleteRequest {

    companion object {
        private const val TAG = "DeleteFileImplViaNotification"
    }

    override fun send(intent: Intent) {
        Logger2.logDebug(TAG, "launch")
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching earlier PendingIntent receives
        // the new extras instead of a second one being created. FLAG_IMMUTABLE stops other apps
        // from altering the intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationHelper =
            NotificationChannels.getInstance(context).remoteActionsChannel
        val notification =
            NotificationBuilders.createConnectedNotification(
                context,
                notificationHelper,
                notificationMessage,
                pendingIntent
            )
        notificationHelper.postNotification(
            notificationId,
            notification
        )
    }
}
