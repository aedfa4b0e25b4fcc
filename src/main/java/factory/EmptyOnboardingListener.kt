package factory

import analytics.OnboardingListener
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep

/**
 * No-op OnboardingListener: every step, flow, back-press and permission callback is ignored, so
 * nothing gets recorded or reported.
 */
class EmptyOnboardingListener : OnboardingListener {
    override fun onStepEntered(onboardingStep: OnboardingStep) {}

    override fun onStepCompleted(onboardingStep: OnboardingStep, completed: Boolean) {
    }

    override fun onStepSkipped(onboardingStep: OnboardingStep) {

    }

    override fun onFlowFinished(completed: Boolean) {

    }

    override fun onBackPressed(handled: Boolean) {

    }

    override fun onStepFailed(onboardingStep: OnboardingStep) {
    }

    override fun onPermissionsResult(permissions: Array<String>, results: IntArray) {
    }
}
