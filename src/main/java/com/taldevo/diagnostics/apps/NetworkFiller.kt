/*
 * Sums the bytes one installed app sent and received, using NetworkStatsManager data for its uid,
 * as separate mobile and Wi‑Fi totals. The public usage methods first require usage-stats access
 * through PermissionChecker. They then call queryBytes once per network type, through helpers that
 * set the time window, and return both sums as DataUsage. queryBytes resolves the uid, picks the
 * connectivity type, gets a mobile subscriber id from getSubscriberId and adds up every bucket. No
 * state is kept between calls.
 */
package com.taldevo.diagnostics.apps

import android.annotation.SuppressLint
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log
import app.info.AppAction
import app.info.DataUsage
import app.info.NetworkType
import java.util.Calendar

/**
 * One day in milliseconds, 1000 × 60 × 60 × 24 = 86,400,000, used to set or extend the end of a
 * query window.
 */
private const val A_DAY = 1000L * 60 * 60 * 24

class NetworkFiller {

    /**
     * Returns 0 when context is null or NetworkStatsManager is unavailable, and lets
     * NameNotFoundException escape for a package that is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun queryBytes(context: Context?, packageName: String, startMillis: Long,
                   endMillis: Long, networkType: NetworkType?): Long {
        var total: Long = 0
        if (context == null) {
            return total
        }

        val uid = context.packageManager.getApplicationInfo(packageName, 0).uid
        val networkStatsManager = context
                .getSystemService(NetworkStatsManager::class.java) ?: return total

        // Any type other than WIFI, null included, is queried as mobile traffic.
        var statsType = ConnectivityManager.TYPE_MOBILE
        if (networkType == NetworkType.WIFI) {
            statsType = ConnectivityManager.TYPE_WIFI
        }

        // An empty id, returned when no active subscription is found or building it fails, is
        // passed as null, the same as the denied and non-mobile cases.
        val subscriberId = getSubscriberId(context, networkType).takeIf { !it.isNullOrEmpty() }
        val statsHandle = networkStatsManager.queryDetailsForUid(
                statsType,
                subscriberId,
                startMillis,
                endMillis,
                uid)

        // use closes the stats handle after summing, also when summing throws.
        statsHandle.use {
            total = sumBucketBytes(it)
        }

        return total
    }

    /**
     * Adds rx and tx bytes of every remaining bucket into one reused Bucket; e.g. buckets (100 rx,
     * 20 tx) and (5 rx, 0 tx) give 125, and a handle with no buckets gives 0.
     */
    private fun sumBucketBytes(statsHandle: NetworkStats): Long {
        var total = 0L
        val bucket = NetworkStats.Bucket()

        while (statsHandle.hasNextBucket()) {
            statsHandle.getNextBucket(bucket)
            total += (bucket.rxBytes + bucket.txBytes)
        }
        return total
    }

    /**
     * Returns null without READ_PHONE_STATE or for a non-mobile type, and the TelephonyManager
     * value below Android Q. From Q it builds an id from the first active subscription only, or
     * returns an empty string when there is none or building it throws.
     */
    @SuppressLint("MissingPermission")
    private fun getSubscriberId(context: Context, networkType: NetworkType?): String? {
        var result = ""
        val allowed = PermissionChecker().isFeatureAvailable(context, AppAction.GET_SIM_SUBSCRIPTION)
        if (!allowed) {
            return null
        }

        if (networkType != NetworkType.MOBILE) {
            return null
        }
        val tManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // on API < Q , subscriber id can be fetched normally(with permission)
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            return tManager.subscriberId
        }

        val sManager = context.getSystemService(SubscriptionManager::class.java)
        try {
            val subInfoList = sManager?.activeSubscriptionInfoList
            if (subInfoList.isNullOrEmpty()) {
                return result
            }
            val mcc = subInfoList[0].mccString
            val mnc = subInfoList[0].mncString

            // SubscriberInfo = MCC+MNC+(10 digits of ICC-ID, starting at index 7)
            val iccId = subInfoList[0].iccId.substring(7, 17)
            // If iccId is shorter than 17 characters the substring above throws, and the catch
            // leaves result empty.
            result = mcc + mnc + iccId
        } catch (e: Exception) {
            Log.w(getLogTag(), "failed to get subscriberId: ${e.message}")
        }

        return result
    }

    /**
     * Covers the one-day window starting at startMillis; e.g. start 0 ends at 86,400,000.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getDayBytes(context: Context, packageName: String,
                            startMillis: Long, networkType: NetworkType?): Long {
        return queryBytes(context, packageName, startMillis, startMillis + A_DAY, networkType)
    }

    /**
     * The window runs from date until a day past the current time; a null date throws at the !!
     * assertion.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getBytesSince(context: Context, packageName: String, date: Calendar?,
                              networkType: NetworkType?): Long {
        return queryBytes(context, packageName,
                date!!.timeInMillis, System.currentTimeMillis() + A_DAY, networkType)
    }

    /**
     * Start is the same clock time, days calendar days back, so 7 means a week. The access check
     * throws MissingPermissionException before any query; then mobile and Wi‑Fi are queried in
     * turn.
     */
    @Throws(PackageManager.NameNotFoundException::class, MissingPermissionException::class)
    fun getUsageForDays(context: Context, packageName: String,
                        days: Int): DataUsage {
        val date = Calendar.getInstance()
        date.add(Calendar.DATE, -days)

        val allowed = PermissionChecker().isFeatureAvailable(context, AppAction.GET_APP_NETWORK)
        if (!allowed) {
            throw MissingPermissionException("Need PACKAGE_USAGE_STATS permission for get apps usage")
        }
        val mobileSwBytes = getBytesSince(
                context, packageName, date, NetworkType.MOBILE)
        val wifiSwBytes = getBytesSince(context,
                packageName, date, NetworkType.WIFI)
        return DataUsage(mobileSwBytes, wifiSwBytes)
    }

    /**
     * Counts only the single day beginning at sinceMillis, not up to now, after the same access
     * check; NameNotFoundException from queryBytes still propagates.
     */
    fun getUsageSince(context: Context, packageName: String, sinceMillis: Long): DataUsage {
        val allowed = PermissionChecker().isFeatureAvailable(context, AppAction.GET_APP_NETWORK)
        if (!allowed) {
            throw MissingPermissionException("Need PACKAGE_USAGE_STATS permission for get apps usage")
        }
        val mobileSwBytes = getDayBytes(
                context, packageName, sinceMillis, NetworkType.MOBILE)
        val wifiSwBytes = getDayBytes(context,
                packageName, sinceMillis, NetworkType.WIFI)

        return DataUsage(mobileSwBytes, wifiSwBytes)
    }
}
