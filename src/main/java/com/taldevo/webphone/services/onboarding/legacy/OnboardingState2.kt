package com.taldevo.webphone.services.onboarding.legacy

import app.consent.ConsentStatus

/**
 * Fields are mutable. finish() rewrites consent status in place on shared instances.
 */
data class OnboardingState2(
    val step: OnboardingStep,
    var state: ConsentStatus = ConsentStatus.Default,
    var isVisible: Boolean = true,
    var skipToLast: Boolean = false, // when true, this state should be skipped to last
)
