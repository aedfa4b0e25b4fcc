package installsource

import android.content.pm.PackageManager
import android.os.Build

/**
 * Tells which store installed this app.
 */
class InstallSourceReader(
    private val packageManager: PackageManager,
    private val packageName: String,
) {
    /**
     * The installer's package name, or null when it is unknown (side-loaded, or not found).
     */
    fun getInstallerPackageName(): String? = try {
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
