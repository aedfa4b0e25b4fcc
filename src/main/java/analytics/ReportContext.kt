package analytics

/**
 * A singleton object to hold some runtime values that should
 * be used during the process - context, method, and an enabled flag
 */
object ReportContext {
    private var enabled: Boolean = false
    var context: String = ONBOARDING_CONTEXT
        private set
    var method: String = QR_METHOD
        private set

    fun setContext(value: String) {
        context = value
    }

    fun setMethod(value: String) {
        method = value
    }

    /**
     * The default for context.
     */
    const val ONBOARDING_CONTEXT = "onboarding"
    const val AD_HOC_CONTEXT = "ad-hoc"
    const val CODE_METHOD = "code"
    const val QR_METHOD = "qr"

    /**
     * Backed by the private field; it defaults to false until set.
     */
    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
