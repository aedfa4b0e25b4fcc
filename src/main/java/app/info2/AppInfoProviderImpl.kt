/*
 * Lists launcher-visible apps as AppInfo records and reads per-app storage sizes. getPermissions
 * queries activities matching MAIN with the LAUNCHER category and builds one AppInfo per matching
 * activity, so a package with several launcher activities appears once per activity.
 * checkPermission first asks the capability checker for detailed storage access, then resolves the
 * package's ApplicationInfo and passes it to queryStorageStats, turning lookup and I/O failures
 * into the library's own exceptions.
 */
package app.info2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.diagnostics.permissions.DeviceCapabilityChecker
import com.taldevo.diagnostics.device.getPackageManagerChecked
import com.taldevo.diagnostics.device.getStorageStatsManagerChecked
import com.taldevo.diagnostics.device.DeviceInfoRequest
import com.taldevo.diagnostics.device.PackageLookupException
import com.taldevo.diagnostics.device.StorageUuidNotFoundException
import java.io.IOException

class AppInfoProviderImpl(
    private val context: Context,
    private val permissionsValidator: DeviceCapabilityChecker,
) : PermissionProvider {
    override fun getPermissions(): List<AppInfo> {
        val packageManager = context.getPackageManagerChecked()
        val pkgAppsList =
            packageManager
                .queryIntentActivities(
                    Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER),
                    0,
                ).map {
                    // isSystem is true when the FLAG_SYSTEM bit is set in the application flags;
                    // installDate needs a second package lookup for each entry, and a
                    // NameNotFoundException from that lookup propagates out of getPermissions.
                    AppInfo(
                        uid = it.activityInfo.applicationInfo.uid,
                        packageName = it.activityInfo.packageName,
                        name = it.loadLabel(packageManager).toString(),
                        mainActivity = it.activityInfo.name,
                        isSystem = (it.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) > 0,
                        installDate = packageManager.getPackageInfo(it.activityInfo.packageName, 0).firstInstallTime,
                    )
                }
        return pkgAppsList
    }

    override fun checkPermission(
        context: Context,
        app: AppInfo,
    ): AppStorageStats {
        permissionsValidator.require(DeviceInfoRequest.GET_STORAGE_DETAILED_INFO)
        // NameNotFoundException comes from getApplicationInfo, while IOException comes from
        // queryStatsForUid when the volume identified by the storage UUID cannot be read.
        return try {
            queryStorageStats(context, context.getPackageManagerChecked().getApplicationInfo(app.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            throw PackageLookupException("Package ${app.packageName} not found")
        } catch (ioe: IOException) {
            throw StorageUuidNotFoundException("Storage UUID for app ${app.packageName} not found")
        }
    }

    @SuppressLint("NewApi")
    fun queryStorageStats(
        context: Context?,
        info: ApplicationInfo?,
    ): AppStorageStats {
        // With a null context or a null info, no query is made and a default-constructed
        // AppStorageStats is returned.
        if (context != null && info != null) {
            val statsManager = context.getStorageStatsManagerChecked()
            val statistics = statsManager.queryStatsForUid(info.storageUuid, info.uid)
            // Only the app, cache and data byte counts are carried over, in that order.
            return AppStorageStats(statistics.appBytes, statistics.cacheBytes, statistics.dataBytes)
        }
        return AppStorageStats()
    }
}
