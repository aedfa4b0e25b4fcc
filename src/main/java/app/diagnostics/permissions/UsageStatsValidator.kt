/*
 * Checks through AppOpsManager that this app's own uid and package have the GET_USAGE_STATS op set
 * to MODE_ALLOWED. It throws MissingPermissionException otherwise.
 */
package app.diagnostics.permissions

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import com.taldevo.diagnostics.device.MissingPermissionException

class UsageStatsValidator(
    private val context: Context,
) : Validator {
    private fun hasUsageStatsAccess(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(),
                    context.packageName,
                )
            } else {
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(),
                    context.packageName,
                )
            }
        // Only MODE_ALLOWED passes, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all count as
        // missing access.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    override fun validate() {
        if (!hasUsageStatsAccess(context)) {
            throw MissingPermissionException("Missing android.permission.PACKAGE_USAGE_STATS permission")
        }
    }
}
