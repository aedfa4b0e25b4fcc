package analytics

/**
 * Reports which push service was registered, and why Firebase was passed over when it was.
 */
interface PushAnalytics {
    fun reportSuccess(name: String)

    fun reportFailure(name: String, reason: PushReport.FailureReason)
}
