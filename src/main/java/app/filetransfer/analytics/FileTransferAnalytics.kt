/*
 * Reports file-transfer lifecycle events to analytics by overriding the hooks of
 * TransferAnalyticsReporter. Each hook builds a map of string properties, logs the event name and
 * the map at debug level under one tag, and then passes them to the inherited sendEvent or
 * sendEventWithFile. The three per-file hooks send the same event name and differ only in the
 * value they put under the Succeeded key. A consumer must therefore read the outcome from that
 * property, because the event name does not carry it. The hooks keep no state of their own.
 */
package app.filetransfer.analytics

import app.log.Logger2
import app.share.FileAnalyticsReporter
import app.share.ShareEvent
import app.stats.DeviceStats
import app.transfer.metrics.TransferSpeedTracker
import com.taldevo.webphone.applicationServices.transfer.TransferAnalyticsReporter
import com.taldevo.webphone.renriTro.logic.TransferRequest

class FileTransferAnalytics(
    analyticsReport: FileAnalyticsReporter,
    transport: TransferRequest,
    hardwareStatsProvider: DeviceStats,
) : TransferAnalyticsReporter(
    analyticsReport,
    transport,
    hardwareStatsProvider
) {

    /**
     * A reset sends the receive-started event with the connection properties that the base class
     * builds.
     */
    override fun reset() {
        val props = buildConnectionProps()
        Logger2.debug(REPORT_TAG, FILE_RECEIVE_STARTED_EVENT)
        Logger2.debug(REPORT_TAG, props.toString())
        sendEvent(
            FILE_RECEIVE_STARTED_EVENT,
            props
        )
    }

    override fun reportTransferEnded(
        success: Boolean,
        timeWaitingTime: Int
    ) {
        // Both values are converted to strings. For example, success=true and timeWaitingTime=42
        // give {success=true, time_waiting_in_feed=42}. These are lowercase Boolean strings, not
        // the capitalised True and False constants.
        val props = mapOf(
            SUCCESS_KEY to success.toString(),
            TIME_WAITING_KEY to timeWaitingTime.toString()
        )
        Logger2.debug(REPORT_TAG, SHARE_ENDED_EVENT)
        Logger2.debug(REPORT_TAG, props.toString())
        sendEvent(
            SHARE_ENDED_EVENT,
            props
        )
    }

    override fun reportFileSent(
        metrics: TransferSpeedTracker.State,
        mimeType: String,
        fileName: String,
        extraParams: Map<String, String>
    ) {
        // Map plus places the Succeeded entry last, so it replaces any Succeeded key that
        // buildTransferProps already returned. Here the value is Canceled.
        val props = buildTransferProps(metrics) + mapOf("Succeeded" to CANCELED_VALUE)
        Logger2.debug(REPORT_TAG, FILE_RECEIVED_EVENT)
        Logger2.debug(REPORT_TAG, props.toString())
        sendEventWithFile(
            FILE_RECEIVED_EVENT,
            props,
            mimeType,
            fileName
        )
    }

    override fun reportFileReceived(
        metrics: TransferSpeedTracker.State,
        mimeType: String,
        fileName: String,
        extraParams: Map<String, String>
    ) {
        // Built the same way as in reportFileSent, with the outcome set to True.
        val props = buildTransferProps(metrics) + mapOf("Succeeded" to TRUE_VALUE)
        Logger2.debug(REPORT_TAG, FILE_RECEIVED_EVENT)
        Logger2.debug(REPORT_TAG, props.toString())
        sendEventWithFile(
            FILE_RECEIVED_EVENT,
            props,
            mimeType,
            fileName
        )
    }

    override fun reportFileFailed(
        metrics: TransferSpeedTracker.State,
        mimeType: String,
        fileName: String,
        extraParams: Map<String, String>
    ) {
        // Built the same way again, with the outcome set to False.
        val props = buildTransferProps(metrics) + mapOf("Succeeded" to FALSE_VALUE)
        Logger2.debug(REPORT_TAG, FILE_RECEIVED_EVENT)
        Logger2.debug(REPORT_TAG, props.toString())
        sendEventWithFile(
            FILE_RECEIVED_EVENT,
            props,
            mimeType,
            fileName
        )
    }

    @Suppress("UNUSED")
    companion object {
        private const val REPORT_TAG = "FileTransferReport"
        private val FILE_RECEIVE_STARTED_EVENT = ShareEvent.FileReceiveStarted.label
        private val FILE_RECEIVED_EVENT = ShareEvent.FileReceived.label
        private const val FILE_RECEIVE_ERROR_EVENT = "file_received_error"
        private const val SHARE_ENDED_EVENT = "share_ended"

        private const val SUCCESS_KEY = "success"

        private const val SUCCEEDED_VALUE = "Succeeded"

        private const val TIME_WAITING_KEY = "time_waiting_in_feed"

        /**
         * Outcome values are capitalised, so they differ from the Boolean.toString output used in
         * reportTransferEnded.
         */
        private const val TRUE_VALUE = "True"
        private const val FALSE_VALUE = "False"
        private const val CANCELED_VALUE = "Canceled"
    }
}
