package packages

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import app.launcher.AppLauncher

/** Installed packages of the phone: names, labels, icons, and the app stores that can update this app. */
class PackageListUtils(private val context: Context) {

    private val packageManager get() = context.packageManager

    /** Package name to application label, for every installed package. */
    fun getInstalledPackages(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for (info in packageManager.getInstalledApplications(0)) {
            result[info.packageName] = packageManager.getApplicationLabel(info).toString()
        }
        return result
    }

    /** PNG icon of each package; packages that are not installed are left out. */
    fun getPackageIcons(packageNames: List<String>): Map<String, ByteArray> {
        val result = LinkedHashMap<String, ByteArray>()
        for (name in packageNames) {
            try {
                result[name] = AppLauncher.toPng(packageManager.getApplicationIcon(name))
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed
            }
        }
        return result
    }

    /** Store activities that open this app's market page. */
    fun queryMarketActivities(): List<ResolveInfo>? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        return packageManager.queryIntentActivities(intent, 0)
    }
}
