/*
 * Asks the CompanionDeviceManager for notification access for the component built from cls and
 * reports the outcome through optional callbacks. isShowing reports whether that component already
 * holds access.
 */
package com.taldevo.webphone.permissions.request

import android.companion.CompanionDeviceManager
import android.content.ComponentName
import android.content.Context
import app.log.Logger2
import callbacks.Callback

class NotificationAccessViaCompanion(
    context: Context,
    cls: Class<*>
) : PermissionLauncher {
    companion object {
        const val TAG = "RequestNotificationsViaCompanion"
    }

    /**
     * The !! makes construction throw if the system service is unavailable.
     */
    private val companionManager: CompanionDeviceManager = context.getSystemService(CompanionDeviceManager::class.java)!!
    private val componentName: ComponentName = ComponentName(context, cls)

    override fun launch(
        onGranted: Callback<Unit>?,
        onFailed: Callback<Unit>?
    ) {
        // onGranted fires as soon as the request call returns without throwing. An
        // IllegalStateException goes to onFailed instead, and any other exception propagates.
        try {
            companionManager.requestNotificationAccess(componentName)
            onGranted?.accept(Unit)
        } catch (e: IllegalStateException) {
            Logger2.logDebug(TAG, "failed request notifications: ${e.message}")
            onFailed?.accept(Unit)
        }
    }

    override fun isShowing()= companionManager.hasNotificationAccess(componentName)
}
