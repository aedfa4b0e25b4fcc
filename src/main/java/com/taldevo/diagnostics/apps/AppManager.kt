/*
 * Single entry point for app diagnostics. Each public method hands its arguments to one helper and
 * returns that helper's result or exception unchanged. The helpers are built lazily on first use
 * and kept for the life of the process, so later calls share the same instances. isAppInstalled is
 * the only method that queries PackageManager itself rather than delegating.
 */
package com.taldevo.diagnostics.apps

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.info.AppAction
import app.info.AppInfo
import app.info.AppShortcut
import app.info.DataCounters
import app.info.DataUsage
import app.info.FilterMode
import app.info.PermissionFilter
import app.info.PermissionInfo
import app.info.ProtectionLevel
import app.info.SizeInfo
import app.info.SortMode
import app.info.UsagePeriod

object AppManager {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * instance of each helper.
     */
    private val appInfoQuery: AppsInfo by lazy { AppsInfo() }
    private val appUsageStats: AppUsage by lazy { AppUsage() }
    private val appShortcuts: AppShortcuts by lazy { AppShortcuts() }
    private val appStorage: AppStorage by lazy { AppStorage() }
    private val appSizeProvider: NetworkFiller by lazy { NetworkFiller() }
    private val appPermissions: AppPermissions by lazy { AppPermissions() }
    private val appActions: AppActions by lazy { AppActions() }
    /**
     * Used only by isFeatureSupported; AppActions and AppStorage create their own
     * PermissionChecker on every call.
     */
    private val featureChecker: PermissionChecker by lazy { PermissionChecker() }

    @Throws(
        MissingPermissionException::class,
        PackageManagerUnavailableException::class
    )
    /**
     * Throws before contacting ActivityManager when the stop action is not available.
     */
    fun closeApp(context: Context, packageName: String) {
        appActions.killBackgroundApp(context, packageName)
    }

    fun getUsageStats(context: Context, interval: UsagePeriod): Map<String, DataCounters> {
        return appUsageStats.getAppUsage(context, interval)
    }

    fun getAppInfo(context: Context, packageName: String): AppInfo? {
        return appInfoQuery.getAppInfo(context, packageName)
    }

    /**
     * With both defaults left at ALL, every permission the package requests is returned.
     */
    fun getPermissions(
        context: Context,
        packageName: String,
        permissionListRequest: PermissionFilter = PermissionFilter.ALL,
        filter: ProtectionLevel = ProtectionLevel.ALL
    ): List<PermissionInfo> {
        return appPermissions.listPermissions(context, packageName, permissionListRequest, filter)
    }

    @Throws(
        PackageManager.NameNotFoundException::class,
        MissingPermissionException::class,
        PackageManagerUnavailableException::class,
        PackageNotFoundException::class,
        StorageUuidNotFoundException::class
    )
    /**
     * Sorting and filtering are done inside AppsInfo; this method only forwards the modes.
     */
    fun getInstalledApps(context: Context, sort: SortMode, filter: FilterMode): List<AppInfo> {
        return appInfoQuery.getInstalledApps(context, sort, filter)
    }

    @Throws(
        PackageManager.NameNotFoundException::class,
        MissingPermissionException::class
    )
    fun getAppSizeInfo(context: Context, packageName: String, flags: Int): DataUsage {
        return appSizeProvider.getUsageForDays(context, packageName, flags)
    }

    fun getAppSizeInfoByTime(context: Context, packageName: String, time: Long): DataUsage {
        return appSizeProvider.getUsageSince(context, packageName, time)
    }

    @Throws(PackageManagerUnavailableException::class)
    fun getAppShortcuts(context: Context, packageName: String): List<AppShortcut> {
        return appShortcuts.getShortcuts(context, packageName)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(
        MissingPermissionException::class,
        PackageNotFoundException::class,
        StorageUuidNotFoundException::class
    )
    /**
     * Requires API 26 because the helper relies on StorageStatsManager, which exists only from
     * that level.
     */
    fun getStorageStats(context: Context, packageName: String): SizeInfo {
        return appStorage.getStorageStats(context, packageName)
    }

    @Throws(MissingPermissionException::class)
    fun getUsageTimes(context: Context, packageName: String): Map<String, Long>? {
        return appUsageStats.getDailyUsage(context, packageName)
    }

    fun getUsageStatsFor(context: Context, packageName: String, interval: UsagePeriod): DataCounters? {
        return appUsageStats.getPackageUsage(context, packageName, interval)
    }

    @Throws(
        PackageManagerUnavailableException::class,
        PackageNotFoundException::class
    )
    /**
     * The answer comes from the package manager, whether or not the app is stopped. A missing
     * package is reported as false.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Flags 0 request no extra data; the call only has to succeed for the package to count
            // as installed.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Callers can use this to check an AppAction before calling closeApp or uninstallApp, which
     * throw when it is missing.
     */
    fun isFeatureSupported(context: Context, feature: AppAction): Boolean {
        return featureChecker.isFeatureAvailable(context, feature)
    }

    @Throws(
        AppLaunchException::class,
        PackageNotFoundException::class
    )
    fun launchApp(context: Context, packageName: String) {
        appActions.launchApp(context, packageName)
    }

    @Throws(
        MissingPermissionException::class,
        AppLaunchException::class
    )
    fun uninstallApp(context: Context, packageName: String) {
        appActions.uninstallApp(context, packageName)
    }
}
