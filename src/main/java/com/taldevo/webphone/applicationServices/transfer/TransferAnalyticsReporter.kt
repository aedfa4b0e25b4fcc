/*
 * Acts as the base for transfer analytics reporters. It turns speed metrics and network stats into
 * string property maps and forwards events to a FileAnalyticsReporter. Subclasses implement the
 * report methods, typically by building props with buildTransferProps, which merges in
 * buildConnectionProps, and then calling sendEvent or sendEventWithFile. Sizes and rates are also
 * bucketed into text labels through two TreeMaps filled in init. Every numeric value is formatted
 * to three decimal places.
 */
package com.taldevo.webphone.applicationServices.transfer

import app.share.FileAnalyticsReporter
import com.taldevo.webphone.renriTro.logic.TransferRequest
import app.transfer.metrics.TransferSpeedTracker.State as SpeedState
import app.stats.DeviceStats
import java.text.DecimalFormat
import java.util.Locale
import java.util.NavigableMap
import java.util.TreeMap

abstract class TransferAnalyticsReporter(
    private val analyticsReport: FileAnalyticsReporter,
    private val transport: TransferRequest,
    private val hardwareStatsProvider: DeviceStats,
) {
    companion object {
        private const val KEY_SEND_TIME = "sendTime"
        private const val KEY_SIZE = "size"
        private const val KEY_SIZE_GROUPED = "sizeGrouped"
        private const val KEY_TRANSFERRED = "transferred"
        private const val KEY_PEAK_RATE = "peakRate"
        private const val KEY_DEVIATION = "deviation"
        private const val KEY_RATE = "rate"
        private const val KEY_RATE_GROUPED = "rateGrouped"
        private const val KEY_LOCAL_TYPE = "localType"
        private const val KEY_REMOTE_TYPE = "remoteType"
        private const val KEY_CONNECTION_TYPE = "connectionType"
        private const val KEY_RSSI = "rssi"
        private const val KEY_LINK_MBPS = "linkMbps"
        private const val KEY_WIFI_CHANNEL = "wifiChannel"
        private const val KEY_WIFI_RANGE = "wifiRange"
        private const val NA_VALUE = "na"
    }

    /**
     * The pattern always gives three decimals, so 1.5 becomes "1.500". Because the default locale
     * is used, the separator may be a comma.
     */
    private val decimalFormat = DecimalFormat("0.000")
    private val sizeLabels: NavigableMap<Int, String> = TreeMap<Int, String>()
    private val rateLabels: NavigableMap<Int, String> = TreeMap<Int, String>()

    private fun formatNumber(value: Double): String = decimalFormat.format(value)

    /**
     * lowerEntry picks the greatest key strictly below the truncated value. For example, 150.7
     * becomes 150, which maps to key 99 and gives "small", while exactly 99 maps to Int.MIN_VALUE
     * and gives "tiny". The fallback "0" is reached only when the value truncates to
     * Int.MIN_VALUE, as very negative doubles do.
     */
    private fun findLabel(
        map: NavigableMap<Int, String>,
        value: Double,
    ): String =
        map.lowerEntry(value.toInt())?.value
            ?: "0"

    init {
        // a value gets the label of the greatest key strictly below it
        sizeLabels[Int.MIN_VALUE] = "tiny"
        sizeLabels[99] = "small"
        sizeLabels[999] = "medium"
        sizeLabels[9999] = "big"
        sizeLabels[99999] = "huge"

        // For example, a rate of 750 falls under key 500 and gives "1MBps", while exactly 100
        // falls under Int.MIN_VALUE and gives "100KBps".
        rateLabels[Int.MIN_VALUE] = "100KBps"
        rateLabels[100] = "500KBps"
        rateLabels[500] = "1MBps"
        rateLabels[1000] = "5MBps"
        rateLabels[5000] = "10MBps"
        rateLabels[10000] = "50MBps"
        rateLabels[50000] = "100MBps"
    }

    protected fun buildConnectionProps(): Map<String, String> {
        val properties = HashMap<String, String>()

        // These two keys are always present, and a null url or title becomes an empty string.
        properties[KEY_LOCAL_TYPE] = transport.url ?: ""
        properties[KEY_REMOTE_TYPE] = transport.title ?: ""

        // Without network stats, the map holds only the local and remote types.
        val networkStats = hardwareStatsProvider.network ?: return properties

        val connectionType = networkStats.connectionType
        val rssi = networkStats.rssi
        val linkMbps = networkStats.downLink
        val wifiChannel = networkStats.wifiChannel
        val wifiRange = networkStats.wifiRange

        properties[KEY_CONNECTION_TYPE] = connectionType.lowercase(Locale.getDefault())
        properties[KEY_RSSI] = rssi.toString()
        properties[KEY_LINK_MBPS] = formatNumber(linkMbps.getMicrosRatio())
        // Int.MIN_VALUE as the channel, and "unknown" as the range, are both reported as "na".
        properties[KEY_WIFI_CHANNEL] = if (wifiChannel == Int.MIN_VALUE) NA_VALUE else wifiChannel.toString()
        properties[KEY_WIFI_RANGE] = if (wifiRange == "unknown") NA_VALUE else wifiRange

        return properties
    }

    protected fun buildTransferProps(metrics: SpeedState): Map<String, String> {
        // The elapsed time is divided by 1000, so 2500 gives a sendTime of "2.500".
        val elapsedSeconds = metrics.elapsedTime.toDouble() / 1000
        val bytesTransferred = metrics.transferredBytes.getMicros()
        val totalBytes = metrics.fileSize.getMicros()
        val rate = metrics.totalSpeed.getMicros()
        val peakRate = metrics.maxSpeed.getMicros()
        val deviation = metrics.deviationSpeed.getMicros()

        val properties = HashMap<String, String>()
        properties[KEY_SEND_TIME] = formatNumber(elapsedSeconds)
        properties[KEY_SIZE] = formatNumber(totalBytes)
        // Labels are looked up on the same getMicros values that are formatted, so the thresholds
        // apply on that scale.
        properties[KEY_SIZE_GROUPED] = findLabel(sizeLabels, totalBytes)
        properties[KEY_TRANSFERRED] = formatNumber(bytesTransferred)
        properties[KEY_PEAK_RATE] = formatNumber(peakRate)
        properties[KEY_RATE] = formatNumber(rate)
        properties[KEY_DEVIATION] = formatNumber(deviation)
        properties[KEY_RATE_GROUPED] = findLabel(rateLabels, rate)

        // Connection keys are merged last, and their names never collide with the transfer keys
        // above.
        properties.putAll(buildConnectionProps())
        return properties
    }

    protected fun sendEvent(
        eventName: String,
        props: Map<String, String>,
    ) {
        analyticsReport.reportEventValues(eventName, props)
    }

    protected fun sendEventWithFile(
        eventName: String,
        props: Map<String, String>,
        mimeType: String,
        fileName: String,
    ) {
        analyticsReport.reportFileEvent(eventName, props, mimeType, fileName)
    }

    abstract fun reportFileSent(
        metrics: SpeedState,
        mimeType: String,
        fileName: String,
        props: Map<String, String>,
    )

    abstract fun reportFileReceived(
        metrics: SpeedState,
        mimeType: String,
        fileName: String,
        props: Map<String, String>,
    )

    abstract fun reportFileFailed(
        metrics: SpeedState,
        mimeType: String,
        fileName: String,
        props: Map<String, String>,
    )

    abstract fun reset()

    /**
     * ShareTransferFileHandler passes ageSeconds -1 when no share item matched the finished
     * download.
     */
    abstract fun reportTransferEnded(
        isCompleted: Boolean,
        ageSeconds: Int,
    )
}
