package factory

import analytics.OnboardingListener
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep

/**
 * No-op OnboardingListener: every step, permission and result callback is ignored, so
 * nothing gets recorded or reported.
 */
class EmptyOnboardingListener : OnboardingListener {
    override fun onRequestStep(onboardingStep: OnboardingStep) {}

    override fun onStepPermissionChanged(onboardingStep: OnboardingStep, granted: Boolean) {
    }

    override fun onSkipStep(onboardingStep: OnboardingStep) {

    }

    override fun onBluetoothPermissionChanged(granted: Boolean) {

    }

    override fun onNotificationPermissionChanged(granted: Boolean) {

    }

    override fun onAutoApproved(onboardingStep: OnboardingStep) {
    }

    override fun onPermissionsResult(permissions: Array<out String>, results: IntArray) {
    }
}
