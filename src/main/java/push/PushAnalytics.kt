package push

import analytics.PushReport
import com.taldevo.report.analytics.GuardedAnalyticsReporter

/**
 * Reports which push service was registered, and why Firebase was passed over when it was.
 */
class PushAnalytics(private val analyticsReporter: GuardedAnalyticsReporter) {
    fun reportSuccess(name: String) {
        analyticsReporter.trackEventWithProperties(EVENT, mapOf(SERVICE to name))
    }

    fun reportFailure(name: String, reason: PushReport.FailureReason) {
        analyticsReporter.trackEventWithProperties(
            EVENT,
            mapOf(SERVICE to name, REASON to reason.name)
        )
    }

    companion object {
        const val EVENT = "Push service registered"
        const val SERVICE = "Service"
        const val REASON = "Firebase failure"
    }
}
