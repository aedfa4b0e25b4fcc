package analytics

/**
 * Push-registration report values.
 */
object PushReport {
    /**
     * Why the Firebase push service could not be used.
     */
    enum class FailureReason {
        NoGoogleServices,
        NoGoogleConnectivity,
        NoFirebaseConnectivity,
    }
}
