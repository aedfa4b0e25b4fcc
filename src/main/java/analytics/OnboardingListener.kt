package analytics

import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep

/**
 * Told what happens on the onboarding and permission steps, so that it can be reported.
 */
interface OnboardingListener {
    fun onRequestStep(onboardingStep: OnboardingStep)
    fun onStepPermissionChanged(onboardingStep: OnboardingStep, granted: Boolean)
    fun onSkipStep(onboardingStep: OnboardingStep)
    fun onBluetoothPermissionChanged(granted: Boolean)
    fun onNotificationPermissionChanged(granted: Boolean)
    fun onAutoApproved(onboardingStep: OnboardingStep)
    fun onPermissionsResult(permissions: Array<out String>, results: IntArray)
}
