package com.taldevo.webphone.permissions.request

import android.companion.CompanionDeviceManager
import android.content.ComponentName
import android.content.Context
import app.log.Logger2

/**
 * Asks the companion device manager to give notification access to the component built from cls.
 */
class NotificationAccessViaCompanion(
    context: Context,
    cls: Class<*>
) : PermissionLauncher {
    companion object {
        const val TAG = "RequestNotificationsViaCompanion"
    }

    private val companionManager: CompanionDeviceManager = context.getSystemService(CompanionDeviceManager::class.java)
    private val componentName: ComponentName = ComponentName(context, cls)

    override fun launch(
        onGranted: (() -> Unit)?,
        onFailed: (() -> Unit)?
    ) {
        // Only IllegalStateException is caught; any other exception reaches the caller and neither
        // callback runs. onGranted runs once the request call returns.
        try {
            companionManager.requestNotificationAccess(componentName)
            onGranted?.invoke()
        } catch (e: IllegalStateException) {
            Logger2.logDebug(TAG, "failed request notifications: ${e.message}")
            onFailed?.invoke()
        }
    }

    /**
     * True once the component holds notification access.
     */
    override fun isShowing()= companionManager.hasNotificationAccess(componentName)
}
