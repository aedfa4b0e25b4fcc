package com.taldevo.webphone.services

import app.onboarding.OnboardingPreferences
import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.webphone.services.onboarding.legacy.OnboardingState2
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep

class OnboardingApi(
    private val onboardingFlow: OnboardingFlow,
    private val permissionManager: PermissionManager,
    private val onboardingConfig: OnboardingPreferences,
) : OnboardingLegacyController {
    var listener: OnboardingFlow.OnStatesChangedListener? = null

    override fun addStep(state: OnboardingState2) {
        onboardingFlow.onStateUpdated(state)
    }

    override fun setOnboardingCallback(statesChangedListener: OnboardingFlow.OnStatesChangedListener) {
        listener = statesChangedListener
        // The listener field is read on each change, so begin() setting it to null stops
        // forwarding without re-registering. Permissions are refreshed after every change.
        onboardingFlow.setStatesChangedListener { onboardingStatesChange ->
            listener?.onStatesChanged(onboardingStatesChange)
            permissionManager.refreshAll()
        }
    }

    override fun begin() {
        listener = null
        onboardingFlow.clearStatesChangedListener()
    }

    override fun getSteps(): List<OnboardingState2> =
        onboardingFlow.getStates().filter { it.isVisible }

    // Hands out the finish step only once, marking it as reported.
    private fun pendingFinishStep(): OnboardingStep? =
        if (!onboardingConfig.isOnboardingCompleteReported) {
            // Marking happens before the step is returned and is persisted in preferences, so
            // later calls get null.
            onboardingConfig.markOnboardingCompleteReported()
            OnboardingStep.FINISH_STEP
        } else {
            null
        }

    override fun setCurrentStep(step: String?) {
        onboardingConfig.setBtCompanionAddress(step)
    }

    override fun finish() {
        // The current step wins. The finish step is used only as a fallback, and at most once.
        onboardingFlow.getCurrentStep()?.let(onboardingFlow::goToStep)
            ?: pendingFinishStep()?.let(onboardingFlow::goToStep)
    }

    override fun stop() {
        // States are kept until onboarding is completed, so an unfinished flow survives stop.
        if (onboardingConfig.isOnboardingCompleted) {
            onboardingFlow.clear()
        }
    }
}
