package analytics

/**
 * Why a push service other than Firebase was registered (UpdatePushService reports it with the
 * name of the service that was registered instead).
 */
object PushReport {
    enum class FailureReason {
        NoGoogleServices,
        NoGoogleConnectivity,
        NoFirebaseConnectivity,
    }
}
