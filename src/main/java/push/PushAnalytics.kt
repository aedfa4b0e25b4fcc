package push

import analytics.PushReport
import com.taldevo.report.analytics.AnalyticsSink

/**
 * Reports the outcome of registering with a push provider: the provider that was registered, and
 * why Firebase was passed over when it was.
 */
class PushAnalytics(private val analyticsReporter: AnalyticsSink) {
    fun reportSuccess(provider: String) {
        analyticsReporter.trackEventWithProperties(
            EVENT_PUSH_REGISTRATION,
            mapOf(KEY_PROVIDER to provider, KEY_RESULT to RESULT_SUCCESS),
        )
    }

    fun reportFailure(provider: String, reason: PushReport.FailureReason) {
        analyticsReporter.trackEventWithProperties(
            EVENT_PUSH_REGISTRATION,
            mapOf(KEY_PROVIDER to provider, KEY_RESULT to RESULT_FAILURE, KEY_REASON to reason.name),
        )
    }

    companion object {
        const val EVENT_PUSH_REGISTRATION = "Push Registration"
        const val KEY_PROVIDER = "provider"
        const val KEY_RESULT = "result"
        const val KEY_REASON = "reason"
        const val RESULT_SUCCESS = "success"
        const val RESULT_FAILURE = "failure"
    }
}
