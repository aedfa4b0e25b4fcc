package analytics

/**
 * How onboarding was finished, reported as its method.
 */
enum class FinishReason(private val reason: String) {
    Automatic("automatic"),
    Manual("manual");

    fun value(): String = reason
}
