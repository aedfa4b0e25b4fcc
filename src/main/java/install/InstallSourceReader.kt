package install

import android.content.pm.PackageManager
import android.os.Build

/** Reads which store (installer package) installed this app. */
class InstallSourceReader(
    private val packageManager: PackageManager,
    private val packageName: String,
) {
    /** The installer's package name, or null when unknown (sideloaded, or the lookup failed). */
    fun readSourcePackage(): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Exception) {
        null
    }
}
