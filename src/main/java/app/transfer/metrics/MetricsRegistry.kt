/*
 * Keeps two in-memory maps keyed by transfer id, one of local speed trackers and one of string
 * metrics sent by the PC. Each put returns the entry it replaced, or null, and each remove returns
 * what it dropped. Entries live as long as this singleton unless removed, so both removes are
 * needed when a transfer ends.
 */
package app.transfer.metrics

import android.content.Context
import com.taldevo.webphone.AppPreferences

/**
 * Holds the local transfer speed trackers and the metrics reported by the PC, keyed by transfer id.
 */
object MetricsRegistry {

    private const val TAG = "TransferMetrics"

    private val metricsByTransfer: MutableMap<Int, TransferSpeedTracker> = mutableMapOf()
    private val pcMetricsByTransfer: MutableMap<Int, MutableMap<String, String>> = mutableMapOf()

    fun putMetrics(transferId: Int, metrics: TransferSpeedTracker): TransferSpeedTracker? {
        return metricsByTransfer.put(transferId, metrics)
    }

    /**
     * The map is stored by reference, so later changes by the caller show up in getPcMetrics.
     */
    fun putPcMetrics(transferId: Int, metricsFromPc: MutableMap<String, String>): MutableMap<String, String>? {
        return pcMetricsByTransfer.put(transferId, metricsFromPc)
    }

    fun getMetrics(transferId: Int): TransferSpeedTracker? {
        return metricsByTransfer[transferId]
    }

    fun getPcMetrics(transferId: Int): MutableMap<String, String>? {
        return pcMetricsByTransfer[transferId]
    }

    /**
     * Support depends only on the debug transfer mode preference.
     */
    fun isSupported(context: Context): Boolean {
        return AppPreferences.isDebugTransferMode(context)
    }

    fun removeMetrics(transferId: Int): TransferSpeedTracker? {
        return metricsByTransfer.remove(transferId)
    }

    fun removePcMetrics(transferId: Int): MutableMap<String, String>? {
        return pcMetricsByTransfer.remove(transferId)
    }
}
