/*
 * Finds the activities of one package that answer ACTION_CREATE_SHORTCUT and turns each into a
 * label, a launch intent and an icon. The query runs across all packages and is then narrowed to
 * the requested one. Label and icon come from PackageManager, and each intent points directly at
 * the matching activity.
 */
package com.taldevo.diagnostics.apps

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.info.AppShortcut

class AppShortcuts {

    @Throws(PackageManagerUnavailableException::class)
    fun getShortcuts(context: Context, packageName: String): List<AppShortcut> {
        if (context.packageManager == null) {
            throw PackageManagerUnavailableException("PackageManager is not accessible")
        }
        val intent = Intent(Intent.ACTION_CREATE_SHORTCUT)
        val shortcuts = context.packageManager.queryIntentActivities(intent, 0)

        val filtered: List<ResolveInfo> = shortcuts
            .filter { it.activityInfo.packageName == packageName }

        if (filtered.isEmpty()) return emptyList()

        return filtered.map {
            AppShortcut(
                it.activityInfo.loadLabel(context.packageManager).toString(),
                buildLaunchIntent(it),
                it.loadIcon(context.packageManager)
            )
        }
    }

    /**
     * Setting the explicit component makes the MAIN/LAUNCHER intent open this shortcut activity
     * instead of the app's usual entry activity.
     */
    private fun buildLaunchIntent(info: ResolveInfo): Intent {
        val component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
        return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).also {
            it.component = component
        }
    }
}
