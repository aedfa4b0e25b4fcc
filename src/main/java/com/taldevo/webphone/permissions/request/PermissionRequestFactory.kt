/*
 * Builds the permission-request launcher chain: a notification-backed background overlay and an
 * activity-backed foreground overlay are combined in ForegroundAwareLauncher, which is optionally
 * wrapped in SingleForegroundLauncher to drop duplicate launches. The prompt text is chosen by
 * Android version when the launcher is built, not when it fires.
 */
package com.taldevo.webphone.permissions.request

import status.ActivityStatus
import status.SystemDialogStatus
import android.content.Context
import com.taldevo.companion.CompanionDeviceStoreProvider
import com.taldevo.utils.ComponentHelper
import com.taldevo.webphone.R
import com.taldevo.webphone.utils.DeviceVersionChecks
import com.taldevo.webphone.utils.DevicePermissionChecker
import launcher.ForegroundLauncher

class PermissionRequestFactory(
    private val context: Context
) {
    /**
     * Checks the newest version branch first. isFullRequest changes the text only on Android 13
     * and later. For example, on Android 12 the version-12 template is formatted with the
     * bluetooth info string as its argument.
     */
    private fun buildMessage(
        isFullRequest: Boolean
    ): String = if (DeviceVersionChecks.isAndroid13OrLater()) {
        if (isFullRequest) {
            context.getString(R.string.grant_permissions_description)
        } else {
            context.getString(R.string.permission_request_per_version_13_and_above_description)
        }
    } else if (DeviceVersionChecks.isAndroid12OrLater()) {
        String.format(
            context.getString(R.string.permission_request_per_version_12_and_above_description),
            context.getString(R.string.permission_request_bluetooth_info)
        )
    } else if (DeviceVersionChecks.isAndroid11OrLater()) {
        context.getString(R.string.permission_request_per_version_11_and_above_description)
    } else {
        context.getString(R.string.permission_request_per_version_10_and_below_description)
    }

    /**
     * Each call builds new overlay and launcher objects. Launchers created with the same
     * notificationId post and cancel under that one id.
     */
    fun createLauncher(
        notificationId: Int,
        isFullRequest: Boolean = true,
        useSingleForeground: Boolean = true
    ): ForegroundLauncher {
        val message = buildMessage(isFullRequest)

        val bgLauncher = PermissionRequestViaNotification(context, notificationId, message)
        val fgLauncher = PermissionRequestViaActivity(
            context
        )
        val foregroundActions = DevicePermissionChecker(
            ComponentHelper(),
            CompanionDeviceStoreProvider.getInstance(context)
        )

        val foregroundLauncher = ForegroundAwareLauncher(
            bgLauncher,
            fgLauncher,
            foregroundActions
        )

        // With the default true, a launch is skipped while a system dialog or the target activity
        // is already showing.
        return if (useSingleForeground) {
            SingleForegroundLauncher(
                foregroundLauncher,
                SystemDialogStatus(context),
                ActivityStatus(context)
            )
        } else {
            foregroundLauncher
        }
    }
}
