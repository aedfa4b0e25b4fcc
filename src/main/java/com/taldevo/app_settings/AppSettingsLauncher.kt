/*
 * Opens a settings screen for this app's own package. When CompatibilityUtils.isMiui() is true it
 * tries vendor permission editors first, and otherwise or on failure it falls back to the standard
 * application details screen. launch drives the choice. Every intent carries the package name and
 * FLAG_ACTIVITY_NEW_TASK, because the context it starts from need not be an Activity. Each start
 * goes through startActivitySafely, so an intent that no activity can handle becomes a false
 * return instead of a crash.
 */
package com.taldevo.app_settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.log.Logger2
import com.taldevo.utils_internal.settings.CompatibilityUtils

class AppSettingsLauncher(
    private val context: Context
) {
    companion object {
        const val TAG = "AppSettingsLauncher"

        const val ACTION_APP_PERM_EDITOR = "miui.intent.action.APP_PERM_EDITOR"
        const val EXTRA_PKGNAME = "extra_pkgname"
    }

    /**
     * Returns false only when no activity resolves the intent; any other exception from
     * startActivity is not caught and reaches the caller.
     */
    private fun startActivitySafely(intent: Intent): Boolean {
        try {
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            return false
        }
    }

    private fun launchAppDetailsSettings() {
        val intentDefault = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intentDefault.addCategory(Intent.CATEGORY_DEFAULT)
        intentDefault.data = Uri.parse("package:" + context.packageName)
        intentDefault.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivitySafely(intentDefault)
    }

    private fun launchMiuiSettings(): Boolean {
        // Try the MIUI permission editors in order, stopping at the first that starts
        return if (startActivitySafely(createPermissionsEditorIntent())) {
            Logger2.logDebug(TAG, "launchAppSettings: success with permissionsEditor")
            true
        } else if (startActivitySafely(createAppPermissionsEditorIntent())) {
            Logger2.logDebug(TAG, "launchAppSettings: success with appPermissionsEditor")
            true
        } else if (startActivitySafely(createAppPermEditorIntent())) {
            Logger2.logDebug(TAG, "launchAppSettings: success with appPermissionsAction")
            true
        } else {
            false
        }
    }

    private fun createPermissionsEditorIntent(): Intent {
        val intentPermEditor = Intent(ACTION_APP_PERM_EDITOR)
        intentPermEditor.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intentPermEditor.putExtra(EXTRA_PKGNAME, context.packageName)
        intentPermEditor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intentPermEditor
    }

    /**
     * Has the same action and package extra as the other two editor intents but no class name, so
     * the system resolves the action to whatever activity declares it; this one is tried last.
     */
    private fun createAppPermEditorIntent(): Intent {
        val intentAppPermissionsAction = Intent(ACTION_APP_PERM_EDITOR)
        intentAppPermissionsAction.putExtra(EXTRA_PKGNAME, context.packageName)
        intentAppPermissionsAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intentAppPermissionsAction
    }

    private fun createAppPermissionsEditorIntent(): Intent {
        val intentAppPermissionsEditor = Intent(ACTION_APP_PERM_EDITOR)
        intentAppPermissionsEditor.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
        )
        intentAppPermissionsEditor.putExtra(EXTRA_PKGNAME, context.packageName)
        intentAppPermissionsEditor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intentAppPermissionsEditor
    }

    /**
     * The short-circuit order matters: the editors are tried only when isMiui() is true, and the
     * details screen opens either on other devices or when all three editor intents fail to start.
     */
    fun launch() {
        if (CompatibilityUtils.isMiui() && launchMiuiSettings()) {
            Logger2.logDebug(TAG, "launch with miui")
        } else {
            Logger2.logDebug(TAG, "launch default")
            launchAppDetailsSettings()
        }
    }
}
