/*
 * Answers whether an AppAction can run now. Some actions always can, some need a runtime
 * permission checked with checkSelfPermission, and the usage, storage and network actions need the
 * usage-stats app op. Because the when has no else branch, a new AppAction value does not compile
 * until it gets a branch here.
 */
package com.taldevo.diagnostics.apps

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import app.info.AppAction

class PermissionChecker {
    /**
     * Only MODE_ALLOWED counts as access; any other mode, MODE_DEFAULT included, yields false.
     */
    private fun hasUsageStatsAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Both calls return the mode for this app's own uid and package without throwing; the
        // unsafe variant is used from Android Q.
        val mode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.packageName
            )
        } else {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.packageName
            )
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun isFeatureAvailable(context: Context, feature: AppAction): Boolean {
        return when (feature) {
            AppAction.GET_APPS -> true
            AppAction.ACTION_OPEN -> true
            AppAction.ACTION_UNINSTALL ->
                context.checkSelfPermission(Manifest.permission.REQUEST_DELETE_PACKAGES) == PackageManager.PERMISSION_GRANTED
            AppAction.ACTION_STOP ->
                context.checkSelfPermission(Manifest.permission.KILL_BACKGROUND_PROCESSES) == PackageManager.PERMISSION_GRANTED

            AppAction.GET_APPS_BY_USAGE -> hasUsageStatsAccess(context)
            AppAction.GET_APP_USAGE -> hasUsageStatsAccess(context)

            AppAction.GET_APPS_BY_STORAGE -> hasUsageStatsAccess(context)
            AppAction.GET_APP_STATS -> hasUsageStatsAccess(context)

            AppAction.GET_APPS_BY_NETWORK -> hasUsageStatsAccess(context)
            AppAction.GET_APP_NETWORK -> hasUsageStatsAccess(context)
            // NetworkFiller gates its subscriber id lookup on this READ_PHONE_STATE check.
            AppAction.GET_SIM_SUBSCRIPTION ->
                context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

            AppAction.IS_APP_RUNNING_IN_BG -> true
            AppAction.GET_APP_PERMISSIONS -> true
            AppAction.GET_APP_SHORTCUTS -> true
        }
    }
}
