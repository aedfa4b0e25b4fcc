/*
 * Forwards pairing lifecycle callbacks to an AnalyticsEventSender, each gated on the shared
 * ReportContext flag. Start, stop, error and reset each send one event, and a reset is reported as
 * a failure with error "disconnected".
 */
package analytics

import app.listener.MessageListener

class DevicePairingAnalytics(private val analyticsReport: AnalyticsEventSender) : MessageListener {

    override fun onStart() {
        if (ReportContext.isEnabled()) {
            analyticsReport.send(AnalyticsEvent.DevicePairingStarted)
        }
    }

    override fun onEvent(local: String, remote: String) {}

    override fun onStop() {
        if (ReportContext.isEnabled()) {
            analyticsReport.send(AnalyticsEvent.DevicePaired)
        }
        // The flag is cleared after the success event, so a later error or reset sends nothing
        // unless something sets the flag again.
        ReportContext.setEnabled(false)
    }

    override fun onError(error: String) {
        if (ReportContext.isEnabled()) {
            analyticsReport.send(AnalyticsEvent.DevicePairingFailed, mapOf("error" to error))
        }
    }

    override fun onReset() {
        if (ReportContext.isEnabled()) {
            analyticsReport.send(AnalyticsEvent.DevicePairingFailed, mapOf("error" to "disconnected"))
        }
    }
}
