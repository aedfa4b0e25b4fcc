/*
 * Totals the bytes sent and received over Wi-Fi and over mobile networks within one time window,
 * using the platform NetworkStatsManager, and returns both totals as a NetworkUsageInfo.
 * getNetworkUsageInfo runs the GET_NETWORK_INFO check first, then calls getTotalBytes once for
 * each network type with the same window.
 */
package app.diagnostics.network

import android.content.Context
import android.net.ConnectivityManager
import app.diagnostics.permissions.DeviceCapabilityChecker
import com.taldevo.diagnostics.device.getNetworkStatsManagerChecked
import com.taldevo.diagnostics.device.ByteSize
import com.taldevo.diagnostics.device.DeviceInfoRequest

class AndroidNetworkUsageSource(
    private val context: Context,
    private val permissionsValidator: DeviceCapabilityChecker,
) : NetworkUsageProvider {
    override fun getNetworkUsageInfo(startTime: Long, endTime: Long): NetworkUsageInfo {
        permissionsValidator.require(DeviceInfoRequest.GET_NETWORK_INFO)
        val wifiUsage = getTotalBytes(startTime, endTime, NetworkType.WIFI)
        val mobileUsage = getTotalBytes(startTime, endTime, NetworkType.CELLULAR)
        return NetworkUsageInfo(
            mobileUsage = ByteSize(mobileUsage),
            wifiUsage = ByteSize(wifiUsage),
        )
    }

    /**
     * Converts the NetworkType to its ConnectivityManager constant, then asks for one summary
     * bucket for the user over startTime to endTime, both in epoch milliseconds.
     */
    fun getTotalBytes(startTime: Long, endTime: Long, networkType: NetworkType): Long {
        val networkStatsManager = context.getNetworkStatsManagerChecked()
        val networkTypeValue = when (networkType) {
            NetworkType.WIFI -> ConnectivityManager.TYPE_WIFI
            NetworkType.CELLULAR -> ConnectivityManager.TYPE_MOBILE
        }
        val bucket = networkStatsManager.querySummaryForUser(
            networkTypeValue,
            null,
            startTime,
            endTime,
        )
        // Sent plus received, so 300 bytes out and 700 bytes in give 1000.
        return bucket.txBytes + bucket.rxBytes
    }
}
