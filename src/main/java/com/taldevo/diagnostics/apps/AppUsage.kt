package com.taldevo.diagnostics.apps

import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import app.info.AppAction
import app.info.DataCounters
import app.info.UsagePeriod
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the foreground usage of apps from [UsageStatsManager].
 */
class AppUsage {
    /**
     * Replays resume/pause events to measure foreground time per package. In each DataCounters,
     * upload sums foreground milliseconds and download holds the end time of the latest session.
     */
    private fun queryEventUsage(context: Context, interval: UsagePeriod): Map<String, DataCounters> {
        val mUsageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val endTime = System.currentTimeMillis() // gets the current time in milliseconds
        val week = 1000L * 3600L * 24 * 7
        // DAY looks back week / 7 = 86,400,000 ms (24 h); any other period passed here looks back
        // the full 604,800,000 ms (7 days).
        val startTime = if (interval == UsagePeriod.DAY) endTime - week / 7 else endTime - week

        val events = mUsageStatsManager.queryEvents(startTime, endTime)
        // Keep track of when each activity starts (when the app comes to the foreground).
        // The key is the app's package name.
        val appLaunchTime = LinkedHashMap<String, Long>()
        // LinkedHashMap keeps packages in the order their first session closed.
        val result = LinkedHashMap<String, DataCounters>()
        // Loop through all the events.
        while (events.hasNextEvent()) {
            val event = UsageEvents.Event()
            events.getNextEvent(event)
            // Keep track of the time an app moves to the foreground:
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                // The time (in milliseconds since January 1, 1970) at which the event occurred.
                appLaunchTime[event.packageName] = (
                    appLaunchTime[event.packageName]
                        ?: event.timeStamp
                    )
            } else if (event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                // Keep track of the time an app moves to the background or becomes inactive:
                // Only care about apps we have stored the time they moved to the foreground.
                val launchTime = appLaunchTime[event.packageName]
                // A pause with no stored resume is ignored, for example when the resume came
                // before startTime.
                if (launchTime != null) {
                    // Existing counters are reused so that several sessions of one package add up.
                    val appUsage = result[event.packageName] ?: DataCounters()

                    // Calculate the time spent on the app based on how long ago it moved to the background.
                    appUsage.upload+= event.timeStamp - launchTime
                    // Example: a resume at 1,000 and a pause at 4,000 add 3,000 to upload and set
                    // download to 4,000.
                    appUsage.download = event.timeStamp
                    result[event.packageName] = appUsage

                    // Remove the app from the set when we have calculated the time it spent in the foreground.
                    appLaunchTime.remove(event.packageName)
                }
            }
        }

        // Loop through the cached map and find entries that only have "MOVED TO FOREGROUND" events.
        // This could happen if the app is still in use (i.e, has not moved to the background yet).
        appLaunchTime.forEach {
            // Sessions still open when the events run out are counted up to endTime. A package
            // with no closed session gets fresh counters here.
            val appInfo: DataCounters = result.getOrElse(it.key) { DataCounters() }
            val foregroundTime = endTime - it.value
            appInfo.upload +=foregroundTime
            appInfo.download =endTime
            result[it.key] = appInfo
        }

        return result
    }

    /**
     * Get app usage statistics for the requested time period.
     */
    fun getAppUsage(context: Context, interval: UsagePeriod): Map<String, DataCounters> {
        // DAY and WEEK are computed from raw events. Other periods use aggregated stats that start
        // one day ago, and those can throw MissingPermissionException.
        val usageStats = when (interval) {
            UsagePeriod.DAY, UsagePeriod.WEEK -> queryEventUsage(context, interval)
            else -> queryUsageStats2(context, interval, System.currentTimeMillis() - 24 * 3600 * 1000L)
                    .map { it.packageName to DataCounters(it.totalTimeInForeground, it.lastTimeUsed) }
                    .toMap()
        }

        return usageStats
    }

   fun queryUsageStats2(
       context: Context,
       interval: UsagePeriod,
       startTime: Long
   ): List<UsageStats> {
       if (!PermissionChecker().isFeatureAvailable(context, AppAction.GET_APP_USAGE)) {
           throw MissingPermissionException("Need PACKAGE_USAGE_STATS permission for get apps usage")
       }
       val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
       // The ordinal is passed as the UsageStatsManager interval type, so UsagePeriod's
       // declaration order must line up with the INTERVAL_* constants.
       return usageStatsManager.queryUsageStats(
           interval.ordinal,
           startTime,
           System.currentTimeMillis()
       )
   }

    /**
     * Throws before any query if usage access is missing. Never returns null.
     */
    @Throws(MissingPermissionException::class)
    fun getDailyUsage(context: Context, packageName:String): Map<String, Long>? {
        if (!PermissionChecker().isFeatureAvailable(context, AppAction.GET_APP_USAGE)) {
            throw MissingPermissionException("Need PACKAGE_USAGE_STATS permission for get apps usage")
        }
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        val endTime = System.currentTimeMillis() // gets the current time in milliseconds
        // This window spans 14 days: 1,209,600,000 ms.
        val week = 1000L * 3600L * 24 * 14
        val startTime =  endTime - week

        val events = usageStatsManager.queryEvents(startTime, endTime)
        // Keep track of when the app last came to the foreground.
        var appOpenTime:Long = 0
        val dailyUsage: MutableMap<String, Long> = mutableMapOf()
        // Loop through all the events.
        while (events.hasNextEvent()) {
            val event = UsageEvents.Event()
            events.getNextEvent(event)
            if (event.packageName != packageName)
                continue
            // Days are keyed as dd/MM/yyyy in the default time zone. The key is taken from the
            // pause event, so a session that crosses midnight is credited to the day it ended.
            val sfd = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val date: String = sfd.format(Date(event.timeStamp))

            // Keep track of the time an app moves to the foreground:
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                // A later resume overwrites an earlier one, so a session runs from the last resume
                // before the pause.
                appOpenTime = event.timeStamp
            } else if (event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                // Keep track of the time an app moves to the background or becomes inactive:
                // Only care about apps we have stored the time they moved to the foreground.
                if (appOpenTime > 0) {
                    // An appOpenTime of 0 means no session is open.
                    var foreground = dailyUsage[date] ?: 0L
                    foreground += event.timeStamp - appOpenTime
                    dailyUsage[date] = foreground
                }
                // This resets after every pause, so a repeated pause is not counted twice.
                appOpenTime = 0
            }
        }
        // Sessions still open at endTime are left out. The map is empty when the package has no
        // paired events.
        return dailyUsage
    }

    /**
     * Get usage statistics for a specific package for requested time period
     */
    fun getPackageUsage(context: Context, packageName: String, interval: UsagePeriod): DataCounters? {
        return when (interval) {
            UsagePeriod.DAY, UsagePeriod.WEEK -> queryEventUsage(context, interval)[packageName]
            else -> queryUsageStats2(context, interval, System.currentTimeMillis() - 24 * 3600 * 1000L)
                    .firstOrNull { it.packageName == packageName }
                    ?.let { DataCounters(it.totalTimeInForeground, it.lastTimeUsed) }
        }
    }
}
