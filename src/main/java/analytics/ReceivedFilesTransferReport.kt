/*
 * Reports each received-file outcome as one file_received event whose result property is
 * succeeded, error or canceled, building on the TransferAnalyticsReporter base class. All three
 * per-file callbacks funnel into reportResult with a fixed result string. The whole-transfer end
 * callback and reset report nothing.
 */
package analytics

import com.taldevo.webphone.applicationServices.transfer.TransferAnalyticsReporter
import com.taldevo.webphone.renriTro.logic.TransferRequest as TransportMethod
import app.log.Logger2
import app.transfer.metrics.TransferSpeedTracker
import app.share.FileAnalyticsReporter
import app.stats.DeviceStats

class ReceivedFilesTransferReport(
    analyticsReport: FileAnalyticsReporter,
    transport: TransportMethod,
    hardwareStatsProvider: DeviceStats
) : TransferAnalyticsReporter(analyticsReport, transport, hardwareStatsProvider) {

    override fun reportTransferEnded(sent: Boolean, count: Int) {
        // nothing reported here; events are sent per file result
    }

    private fun reportResult(metrics: TransferSpeedTracker.State, extraParams: Map<String, String>, result: String) {
        // Later maps win on duplicate keys, so a result key passed in extraParams overrides the
        // one chosen by the callback.
        val props =
            (buildTransferProps(metrics) + mapOf(RESULT_KEY to result)) + extraParams
        Logger2.logDebug(TAG, FILE_RECEIVED_EVENT)
        Logger2.logDebug(TAG, "$props")
        sendEvent(FILE_RECEIVED_EVENT, props)
    }

    override fun reportFileSent(metrics: TransferSpeedTracker.State, mimeType: String, fileName: String, extraParams: Map<String, String>) {
        // The sent-file callback is recorded here as a canceled receive under the same event name.
        reportResult(metrics, extraParams, CANCELED_VALUE)
    }

    override fun reportFileReceived(
        metrics: TransferSpeedTracker.State,
        mimeType: String,
        fileName: String,
        extraParams: Map<String, String>
    ) {
        reportResult(metrics, extraParams, SUCCEEDED_VALUE)
    }

    override fun reportFileFailed(
        metrics: TransferSpeedTracker.State,
        mimeType: String,
        fileName: String,
        extraParams: Map<String, String>
    ) {
        reportResult(metrics, extraParams, ERROR_VALUE)
    }

    override fun reset() {
        // do nothing
    }

    companion object {
        private const val TAG = "ReceivedFilesTransferReport"
        private const val FILE_RECEIVED_EVENT = "file_received"
        private const val RESULT_KEY = "result"
        private const val ERROR_VALUE = "error"
        private const val SUCCEEDED_VALUE = "succeeded"
        private const val CANCELED_VALUE = "canceled"
    }
}
