/*
 * Builds a DeleteFileLauncher from one context. It pairs a notification-based request for
 * background sends with a direct activity start for foreground ones, and adds a
 * DevicePermissionChecker that chooses between them.
 */
package app.transfer.delete

import android.content.Context
import com.taldevo.companion.CompanionDeviceStoreProvider
import com.taldevo.utils.ComponentHelper
import com.taldevo.webphone.R
import com.taldevo.webphone.utils.DevicePermissionChecker

internal class DeleteFileLauncherFactory {
    fun createLauncher(
        context: Context,
        notificationId: Int
    ): DeleteLauncher {
        // get the device permission checker
        val actionUtils = DevicePermissionChecker(
            ComponentHelper(),
            CompanionDeviceStoreProvider.getInstance(context)
        )
        // notificationId goes to the notification request, so launches made with the same id post
        // under one notification slot.
        return DeleteFileLauncher(
            backgroundRequest = NotificationDeleteRequest(
                context,
                notificationId,
                context.getString(R.string.delete_file_notification_title)
            ),
            foregroundRequest = ActivityDeleteRequest(context),
            foregroundActionUtils = actionUtils,
            appContext = context
        )
    }
}
