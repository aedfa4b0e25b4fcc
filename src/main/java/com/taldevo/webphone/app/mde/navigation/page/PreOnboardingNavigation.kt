/*
 * Tracks the user's position in a fixed four-page pre-onboarding sequence and stores it in
 * OnboardingPreferences, so a restarted app resumes at the saved page. One lazily created instance
 * is shared by the whole process through getInstance. Every step query first reloads the current
 * step from preferences, so the in-memory field only holds the last loaded value. setCurrentStep
 * writes both the field and the stored page.
 */
package com.taldevo.webphone.app.mde.navigation.page

import app.log.Logger2
import pages.AppPage
import app.onboarding.OnboardingPreferences

class PreOnboardingNavigation(
    private val onboardingConfig: OnboardingPreferences
) {
    private val TAG = "PreOnboardingNavigation"

    private var currentStep: String? = null

    companion object {
        /**
         * Double-checked creation: the unsynchronized read is the fast path, and the second check
         * inside the lock stops two threads from each creating an instance.
         */
        private var instance: PreOnboardingNavigation? = null

        fun getInstance(onboardingConfig: OnboardingPreferences): PreOnboardingNavigation {
            return instance ?: synchronized(this) {
                instance ?: PreOnboardingNavigation(onboardingConfig).also {
                    instance = it
                }
            }
        }
    }

    private val steps: List<String> by lazy {
        buildSteps()
    }

    private fun buildSteps(): List<String> {
        Logger2.logDebug(TAG, "initSteps")

        return mutableListOf(
            AppPage.WelcomePage.route,
            AppPage.OptInPage.route,
            AppPage.BasicPermissionsReasonPage.route,
            AppPage.BasicPermissionsRequestPage.route,
        )
    }

    private fun loadCurrentStep() {
        Logger2.logDebug(TAG, "loadCurrentStep")
        val saved = onboardingConfig.lastPreonboardingPage
        currentStep = saved ?: AppPage.WelcomePage.route
    }

    fun getCurrentStep(): String {
        loadCurrentStep()
        Logger2.logDebug(TAG, "getCurrentStep: $currentStep")
        return currentStep ?: AppPage.WelcomePage.route
    }

    fun getNextStep(): String? {
        loadCurrentStep()
        Logger2.logDebug(TAG, "getNextStep")

        // get index for the current step
        val currentStepIndex = steps.indexOf(currentStep)

        // Example: a saved OptInPage has index 1, so BasicPermissionsReasonPage is returned. At
        // BasicPermissionsRequestPage the index is 3, which equals size minus one, so null is
        // returned. A saved page that is not in the list gives index -1, which yields WelcomePage.
        return if (currentStepIndex >= (steps.size - 1)) {
            // not allow cycling
            null
        } else {
            steps[currentStepIndex + 1]
        }.also {
            Logger2.logDebug(TAG, "getNextStep: $it")
        }
    }

    fun getPermissionRequestStep(): String? {
        loadCurrentStep()
        Logger2.logDebug(TAG, "getPermissionRequestStep")

        val currentStepIndex = steps.indexOf(currentStep)

        return if (currentStepIndex >= (steps.size - 1)) {
            // not allow cycling
            null
        } else {
            // Unlike getNextStep, this jumps straight to BasicPermissionsRequestPage from any
            // earlier or unknown step and skips the reason page.
            val nextStep = AppPage.BasicPermissionsRequestPage.route
            val nextStepIndex = steps.indexOf(nextStep)
            steps[nextStepIndex]
        }.also {
            Logger2.logDebug(TAG, "getPermissionRequestStep: $it")
        }
    }

    fun isOnboardingStarted(): Boolean {
        return onboardingConfig.isPreonboardingCompleted
    }

    fun setCompleted() {
        Logger2.logDebug(TAG, "setCompleted")
        onboardingConfig.markPreonboardingCompleted()
    }

    fun setCurrentStep(step: String) {
        Logger2.logDebug(TAG, "setCurrentStep: $step")
        currentStep = step
        onboardingConfig.setLastPreonboardingPage(step)
    }
}
