package app.consent

/** The user's answer to an onboarding step: not yet asked, accepted, or skipped. */
enum class ConsentStatus {
    Default,
    Accepted,
    Skipped,
}
