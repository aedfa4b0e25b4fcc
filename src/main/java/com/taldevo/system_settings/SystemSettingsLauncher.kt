/*
 * Opens the system screen that lets the user grant this package permission to write system
 * settings, logging rather than throwing if it cannot start.
 */
package com.taldevo.system_settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.log.Logger2

class SystemSettingsLauncher(
    private val context: Context
) {
    companion object {
        const val TAG = "SystemSettingsLauncher"
    }

    fun launch() {
        Logger2.logDebug(TAG, "launch")
        // Application contexts have no task, so NEW_TASK is required; CLEAR_TASK drops any
        // activities already in that task.
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName)
        )
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        
        try {
            context.startActivity(intent)
        }catch (t: Throwable) {
            Logger2.logDebug(TAG, "Failed to launch system settings")
        }
    }
}
