/*
 * Pairs the current step with all states and tells whether a given step counts as active.
 */
package com.taldevo.webphone.services.onboarding.legacy

class OnboardingStatesChange(
    var currentStep: OnboardingStep,
    val allStates: List<OnboardingState2>,
) {
    /**
     * Example: when the current step is CONNECTING_STEP, isActiveFor(CONNECT_STEP) is true.
     */
    fun isActiveFor(step: OnboardingStep): Boolean =
        this.currentStep == step ||
            step.prerequisites.contains(currentStep)
}
