/*
 * Sends the user to a screen for granting this app's draw-over-other-apps permission. launch picks
 * the target: on MIUI it hands off to AppSettingsLauncher, and elsewhere it opens the system
 * overlay permission page for this package.
 */
package com.taldevo.overlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.log.Logger2
import com.taldevo.app_settings.AppSettingsLauncher
import com.taldevo.utils_internal.settings.CompatibilityUtils

class OverlayUtils(
    private val context: Context
) {
    private fun startOverlaySettings() {
        // The package URI narrows the page to this app, and NEW_TASK lets an application context,
        // as OverlayActivity passes, start the activity.
        Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}")
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .also {
                try {
                    context.startActivity(it)
                } catch (e: Throwable) {
                    Logger2.logError(TAG, "Failed to launch overlay settings")
                }
            }
    }

    fun launch() {
        if (CompatibilityUtils.isMiui()) {
            Logger2.logDebug(TAG, "launch with miui")
            AppSettingsLauncher(context).launch()
        } else {
            Logger2.logDebug(TAG, "launch default")
            startOverlaySettings()
        }
    }

    companion object {
        private const val TAG = "OverlayUtils"
    }
}
