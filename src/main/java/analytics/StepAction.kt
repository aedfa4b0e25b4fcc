package analytics

/**
 * What the user did on an onboarding step.
 */
enum class StepAction(val value: String) {
    Request("request"),
    Skip("skip")
}
