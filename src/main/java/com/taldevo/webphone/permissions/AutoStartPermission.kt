/*
 * Represents an auto-start settings entry for the permission manager, with an id and requirement
 * fixed at construction. A request posts a task to the handler on the given looper, which opens
 * the OEM auto-start settings screen through the foreground launcher. The state check always
 * answers Granted, refreshing is reported as unsupported, and release and observe do nothing.
 */
package com.taldevo.webphone.permissions

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.utils_internal.settings.OemAutoStart
import launcher.ForegroundLauncher
import app.log.Logger2

class AutoStartPermission(
    id: String,
    priority: PermissionManager.Requirement,
    private val foregroundLauncher: ForegroundLauncher,
    looper: Looper
) : PermissionManager.Permission2 {
    companion object {
        private const val TAG = "AutoStartPermission"

        private fun launchAutoStartSettings(permission: AutoStartPermission) {
            val intent = OemAutoStart.MIUI_AUTOSTART_INTENT
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start outside an existing activity
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            permission.foregroundLauncher.launch(intent)
        }
    }

    private val permissionId: String = id
    private val requirement: PermissionManager.Requirement = priority

    override fun getPriority(): PermissionManager.Requirement {
        Logger2.logDebug(TAG, "getPriority")
        return requirement
    }
    private val handler = Handler(looper)

    override fun release() {
    }

    override fun request(done: PermissionManager.Callback) {
        Logger2.logDebug(TAG, "requestPermission")
        // The launch runs on the constructor's looper rather than on the caller's thread, and the
        // done callback is not invoked here.
        handler.post {
            launchAutoStartSettings(this@AutoStartPermission)
        }
    }

    override fun checkState(): PermissionManager.GrantState {
        Logger2.logDebug(TAG, "getGrantedState")
        // No check of the device setting is made; the answer is the same on every call.
        return PermissionManager.GrantState.Granted
    }

    override fun observe(changed: PermissionManager.Callback) {
    }

    override fun getId(): String {
        Logger2.logDebug(TAG, "getId")
        return permissionId
    }

    override fun getRefreshable(): Boolean {
        Logger2.logDebug(TAG, "getRefreshable")
        return false
    }
}
