/*
 * Builds a list of apps from the activities that the launcher can start, drops system apps unless
 * asked to keep them, then sorts the rest. The usage, size and network sort modes first write
 * extra fields into the same AppInfo objects and then sort by those fields. The fill helpers
 * mutate these objects in place, and sorting returns a new list that holds the same objects.
 * Filtering runs before sorting, so usage stats, storage stats and network queries run only for
 * apps that were kept.
 */
package com.taldevo.diagnostics.apps

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.log.Logger2
import app.info.AppInfo
import app.info.FilterMode
import app.info.SortMode
import app.info.UsagePeriod
import java.util.Calendar
import java.util.Locale

/**
 * Lists the launchable apps and sorts or filters them.
 */
class AppsInfo {
    /**
     * Created on first use, so an AppUsage object exists only once a usage sort has run.
     */
    private val appUsage: AppUsage by lazy { AppUsage() }

    /**
     * Fill apps with network usage information
     */
    @Throws(PackageManager.NameNotFoundException::class, MissingPermissionException::class)
    private fun fillNetwork(context: Context, apps: List<AppInfo>) {
        Logger2.logDebug(getLogTag(), "Starting fillNetwork")

        val storage = createNetworkFiller()

        for (app in apps) {
            // Queries a 365-day window for each app. Sent bytes go into cacheSize and received
            // bytes into extraCacheSize.
            val network = storage.getUsageForDays(context, app.packageName, 365)

            app.cacheSize = network.sentBytes
            app.extraCacheSize = network.receivedBytes
        }

        Logger2.logDebug(getLogTag(), "Finish fillNetwork")
    }

    /**
     * Fill apps with storage information
     */
    @Throws(MissingPermissionException::class, PackageNotFoundException::class, StorageStatsException::class)
    private fun fillSize(context: Context, apps: List<AppInfo>) {
        Logger2.logDebug(getLogTag(), "Starting fillSize")

        val storage = createSizeFiller()

        for (app in apps) {
            // Makes one storage query per app. If any call throws, the loop stops, and only the
            // apps before it have been filled.
            val size = storage.getStorageStats(context, app.packageName)

            app.dataSize = size.dataSize
            app.externalSize = size.externalSize
            app.codeSize = size.codeSize
        }

        Logger2.logDebug(getLogTag(), "Finish fillSize")
    }

    /**
     * Fill apps with usage information
     */
    private fun fillUsage(context: Context, apps: List<AppInfo>) {
        Logger2.logDebug(getLogTag(), "Starting fillUsage")

        val cal = Calendar.getInstance()
        // The start time is two years before now.
        cal.add(Calendar.YEAR, -2)

        // The ordinal of UsagePeriod.YEAR is passed as the interval type. The result can hold
        // several entries for the same package, which is why the loop adds them up.
        val usages = appUsage.queryUsageStats2(context, UsagePeriod.YEAR, cal.timeInMillis)
        val hashedApps = apps.associateBy { it.packageName }
        var appsTotalTime = 0L
        for (usage in usages) {
            val app = hashedApps[usage.packageName]
            if (app != null) {
                // Adds onto the value usageTime already holds instead of replacing it, so entries
                // for the same package accumulate.
                app.usageTime = app.usageTime + usage.totalTimeInForeground

                // Keeps the newest lastTimeUsed seen across all entries for the package.
                if (usage.lastTimeUsed > app.lastUsed) {
                    app.lastUsed = usage.lastTimeUsed
                }
                // Counts only packages that are in the list, so ratings are shares among the
                // listed apps.
                appsTotalTime += usage.totalTimeInForeground
            }
        }

        // Avoids dividing by zero. With no matched usage, the ratings are left unchanged.
        if (appsTotalTime > 0) {
            for (app in hashedApps.values) {
                // Gives a percentage share. For example, 30 minutes of use out of a total of 120
                // minutes gives 25.0.
                app.rating = (100 * app.usageTime.toFloat()) / appsTotalTime
            }
        }

        Logger2.logDebug(getLogTag(), "Finish fillUsage")
    }

    /**
     * Filter apps based on system filter mode
     */
    private fun filterApps(apps: List<AppInfo>, filter: FilterMode): List<AppInfo> {
        val filtered = ArrayList<AppInfo>()
        for (app in apps) {
            // FILTER_WITH_SYSTEM keeps every app. Any other mode keeps only apps without the
            // system flag.
            if (filter == FilterMode.FILTER_WITH_SYSTEM || !app.system) {
                filtered.add(app)
            }
        }

        return filtered
    }

    /**
     * Sort apps based on sort mode
     */
    @Throws(
        PackageManager.NameNotFoundException::class,
        MissingPermissionException::class,
        PackageNotFoundException::class,
        StorageStatsException::class
    )
    private fun sortApps(context: Context, apps: List<AppInfo>, sort: SortMode): List<AppInfo> {
        return when (sort) {
            // Returns the filtered list unchanged, in the order the activity query produced.
            SortMode.SORT_NONE -> apps

            SortMode.SORT_ABC -> {
                // Uppercasing with the default locale makes the alphabetical order ignore case.
                apps.sortedBy { it.name.uppercase(Locale.getDefault()) }
            }

            SortMode.SORT_MOST_USED -> {
                fillUsage(context = context, apps = apps)
                apps.sortedByDescending { it.usageTime }
            }

            SortMode.SORT_RECENT_USED -> {
                fillUsage(context = context, apps = apps)
                apps.sortedByDescending { it.lastUsed }
            }

            SortMode.SORT_SIZE -> {
                fillSize(context = context, apps = apps)
                apps.sortedByDescending { it.totalSize }
            }

            SortMode.SORT_NETWORK -> {
                fillNetwork(context = context, apps = apps)
                apps.sortedByDescending { it.totalCache }
            }
        }
    }

    /**
     * Get information for a specific app by package name
     */
    fun getAppInfo(context: Context, packageName: String): AppInfo? {
        val packageManager = context.packageManager
            ?: throw PackageManagerUnavailableException("PackageManager is not accessible")

        // A package with no launch intent returns null before any activity query is made.
        val launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName) ?: return null

        val infos = packageManager.queryIntentActivities(launchIntentForPackage, 0)
        // Only the first resolved activity is used. If the result list is empty, the method
        // returns null.
        return infos.getOrNull(0)?.let { resolveInfo ->
            val packageName1: String = resolveInfo.activityInfo.packageName
            val appName: String = resolveInfo.loadLabel(packageManager).toString()
            val className: String = resolveInfo.activityInfo.name
            // Tests the FLAG_SYSTEM bit in the application flags.
            val system: Boolean = (resolveInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM)> 0
            // NameNotFoundException from this call is not caught and goes to the caller.
            val packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 0)
            val firstInstallTime = packageInfo.firstInstallTime

            AppInfo(appName, packageName1, className, system, firstInstallTime)
        }
    }

    /**
     * Get all launchable apps with sorting and filtering
     */
    @Throws(
        PackageManager.NameNotFoundException::class,
        MissingPermissionException::class,
        PackageManagerUnavailableException::class,
        PackageNotFoundException::class,
        StorageStatsException::class
    )
    fun getInstalledApps(
        context: Context,
        sort: SortMode,
        filter: FilterMode
    ): List<AppInfo> {
        val packageManager = context.packageManager
            ?: throw PackageManagerUnavailableException("PackageManager is not accessible")

        // Matches every MAIN/LAUNCHER activity, so a package with several launcher activities
        // produces several AppInfo entries.
        val intentToResolve = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val apps = ArrayList<AppInfo>()
        val infos = packageManager.queryIntentActivities(intentToResolve, 0)
        for (each in infos) {
            val packageName: String = each.activityInfo.packageName
            val appName: String = each.loadLabel(packageManager).toString()
            val className: String = each.activityInfo.name
            val system: Boolean = (each.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM)> 0
            // Makes one package lookup per activity, to read the first install time.
            val packageInfo = packageManager.getPackageInfo(each.activityInfo.packageName, 0)
            val firstInstallTime = packageInfo.firstInstallTime

            apps.add(AppInfo(appName, packageName, className, system, firstInstallTime))
        }

        // The size and network fills run only for the apps that survive filtering.
        return sortApps(context, filterApps(apps, filter), sort)
    }

    /**
     * Check if an app is not in stopped state
     */
    @Throws(PackageManagerUnavailableException::class, PackageNotFoundException::class)
    fun isNotStopped(context: Context, packageName: String): Boolean {
        // The missing PackageManager case is checked here so it can be reported by its own
        // exception type.
        if (context.packageManager == null) {
            throw PackageManagerUnavailableException("PackageManager is not accessible")
        }

        try {
            val info = context.packageManager.getApplicationInfo(packageName, 0)
            // The app counts as not stopped when the FLAG_STOPPED bit is clear.
            return (info.flags and ApplicationInfo.FLAG_STOPPED) == 0
        } catch (e: PackageManager.NameNotFoundException) {
            // Turns the platform lookup failure into this class's own exception type.
            throw PackageNotFoundException("Package $packageName not found")
        }
    }

    /**
     * Create a NetworkFiller instance
     */
    fun createNetworkFiller(): NetworkFiller {
        // fillNetwork gets a new instance through this method on every call.
        return NetworkFiller()
    }

    /**
     * Create an AppStorage instance
     */
    fun createSizeFiller(): AppStorage {
        // fillSize gets a new instance through this method on every call.
        return AppStorage()
    }
}
