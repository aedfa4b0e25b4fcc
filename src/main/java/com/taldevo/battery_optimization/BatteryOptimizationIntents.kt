/*
 * Builds the intent that asks the system to exempt this package from battery optimization,
 * choosing a Settings-bound variant or an OemAutoStart intent when CompatibilityUtils.isMiui() is
 * true.
 */
package com.taldevo.battery_optimization

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.taldevo.utils_internal.settings.CompatibilityUtils
import com.taldevo.utils_internal.settings.OemAutoStart

class BatteryOptimizationIntents(val context: Context) {
    private fun createRequestIgnoreIntent(): Intent {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" + context.packageName)
        return intent
    }

    /**
     * Pins the request to com.android.settings and keeps it only if the package manager resolves
     * at least one activity for it. Otherwise it builds a fresh unbound request, because the
     * pinned one already carries setPackage.
     */
    private fun createSettingsIntent(): Intent {
        val intent = createRequestIgnoreIntent().setPackage("com.android.settings")
        val actStList = context.packageManager
            .queryIntentActivities(intent, 0)
        // Fall back to the unbound request when the Settings app can't handle it
        return if (actStList.isEmpty()) {
            createRequestIgnoreIntent()
        } else {
            intent
        }
    }

    fun getBatteryOptimizationIntent(): Intent {
        return if (CompatibilityUtils.isMiui()) {
            createSettingsIntent()
        } else {
            createRequestIgnoreIntent()
        }
    }

    fun getIntentForApp(appName: String): Intent {
        return if (CompatibilityUtils.isMiui()) {
            OemAutoStart.createHiddenAppsIntent(context.packageName, appName)!!
        } else {
            getBatteryOptimizationIntent()
        }
    }
}
