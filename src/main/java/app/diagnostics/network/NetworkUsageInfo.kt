/*
 * Holds the mobile and Wi-Fi traffic totals for one time window.
 */
package app.diagnostics.network

import com.taldevo.diagnostics.device.ByteSize

data class NetworkUsageInfo(
    val mobileUsage: ByteSize,
    val wifiUsage: ByteSize,
)
