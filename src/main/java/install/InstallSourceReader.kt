package install

import android.content.pm.PackageManager
import android.os.Build

/** Reads which installer (store) put this app on the device; null when it is not known. */
class InstallSourceReader(
    private val packageManager: PackageManager,
    private val packageName: String,
) {
    fun getInstallerPackageName(): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
