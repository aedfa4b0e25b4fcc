/*
 * Reads an app's code, cache and data sizes from StorageStatsManager. getStorageStats resolves the
 * ApplicationInfo and calls queryStats. It turns a missing package into PackageNotFoundException
 * and an IOException into StorageUuidNotFoundException. queryStats refuses to run unless
 * PermissionChecker reports usage access.
 */
package com.taldevo.diagnostics.apps

import android.annotation.SuppressLint
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.info.AppAction
import app.info.SizeInfo
import java.io.IOException

class AppStorage {

    @Throws(
        MissingPermissionException::class,
        PackageNotFoundException::class,
        StorageUuidNotFoundException::class
    )
    fun getStorageStats(context: Context, packageName: String): SizeInfo {
        try {
            val packageInfo = context.packageManager.getApplicationInfo(packageName, 0)
            return queryStats(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            throw PackageNotFoundException("Package $packageName not found")
        } catch (e: IOException) {
            throw StorageUuidNotFoundException("Storage UUID for app $packageName not found")
        }
    }

    /**
     * Lint's API-level check is suppressed here, so this method can run only on API 26 or later.
     */
    @SuppressLint("NewApi")
    @Throws(MissingPermissionException::class, IOException::class)
    fun queryStats(context: Context?, info: ApplicationInfo?): SizeInfo {
        // A null context or null info gives a default SizeInfo, with no permission check and no
        // query.
        if (context == null || info == null) return SizeInfo()

        val checker = PermissionChecker()
        if (!checker.isFeatureAvailable(context, AppAction.GET_APP_USAGE)) {
            throw MissingPermissionException("Need PACKAGE_USAGE_STATS permission for get apps usage")
        }

        val storageManager = context.getSystemService(Context.STORAGE_STATS_SERVICE)
        // Stats are per UID, so apps sharing a UID are counted together. An IOException here means
        // the storage volume could not be found.
        val stats: StorageStats = (storageManager as StorageStatsManager).queryStatsForUid(
            info.storageUuid,
            info.uid
        )
        // The order passed is app bytes, then cache bytes, then data bytes.
        return SizeInfo(stats.appBytes, stats.cacheBytes, stats.dataBytes)
    }
}
