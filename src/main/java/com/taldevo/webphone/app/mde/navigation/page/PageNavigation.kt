/*
 * Moves the app between pages and keeps the onboarding flow's step states in step with that
 * movement. Most methods post a call to the navigation controller through launchMain, either with
 * navigate or with navigateClearBackStack. The next onboarding page is the first step whose state
 * is still Default. Reaching the finish step turns every remaining Default step into Skipped.
 * Pre-onboarding pages come first, and once they run out control passes to the onboarding
 * sequence. A finish listener registered on the flow lets a finish signal jump straight to the
 * finish page.
 */
package com.taldevo.webphone.app.mde.navigation.page

import com.taldevo.utils.launchMain
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep
import app.consent.ConsentStatus
import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow
import pages.AppPage

class PageNavigation(
    private val onboardingFlow: OnboardingFlow,
    private val preOnboardingPageNavigation: PreOnboardingNavigation,
    private val navigationController: NavigationController
) {
    /**
     * findDefaultStep
     *
     * find the first step with default state and return it's step value
     */
    private fun findDefaultStep(): OnboardingStep? {
        // States are scanned in the order getStates gives them. For steps A Accepted, B Default, C
        // Default, B is returned. Null is returned when no state is Default.
        for (state in onboardingFlow.getStates()) {
            if (state.state == ConsentStatus.Default) {
                return state.step
            }
        }
        return null
    }

    private fun setStep(step: OnboardingStep) {
        onboardingFlow.goToStep(step)
    }

    /**
     * skipDefaultSteps
     *
     * Change all steps that have default state to skipped
     */
    private fun skipDefaultSteps() {
        // States are changed in place on the objects the flow returns. Accepted and Skipped states
        // are left as they are.
        for (state in onboardingFlow.getStates()) {
            if (state.state == ConsentStatus.Default) {
                state.state = ConsentStatus.Skipped
            }
        }
    }

    private fun resetFlow() {
        onboardingFlow.reset()
    }

    fun markRouteAccepted(route: AppPage) {
        // The finish route resets and clears the flow instead of marking a step, so no state is
        // set to Accepted for it.
        if (route.route() == "FINISH_STEP") {
            resetFlow()
            onboardingFlow.clear()
            return
        }

        // A step matches when its name equals the route string. A route with no matching step
        // changes nothing.
        val state = onboardingFlow.getStates().find {
            it.step.name == route.route()
        }
        state?.state = ConsentStatus.Accepted
    }

    fun navigateBack() {
        launchMain {
            navigationController.navigateBack()
        }
    }

    fun navigateToBatteryOptimizationTroubleshoot(from: AppPage) {
        launchMain {
            navigationController.navigateClearBackStack(from.route(), AppPage.BatteryOptimizationTroubleshootPage.route())
        }
    }

    fun navigateToConnect(from: AppPage) {
        launchMain {
            navigationController.navigateClearBackStack(from.route(), AppPage.ConnectPage.route())
        }
    }

    fun navigateToConnectTroubleshoot(from: AppPage) {
        launchMain {
            navigationController.navigate(from.route(), AppPage.ConnectTroubleshootPage.route())
        }
    }

    fun navigateToFeed(from: AppPage) {
        launchMain {
            navigationController.navigateClearBackStack(from.route(), AppPage.FeedPage.route())
        }
    }

    fun navigateToFinish(from: AppPage) {
        launchMain {
            navigationController.navigateClearBackStack(from.route(), AppPage.FinishPage.route())
        }
    }

    fun navigateToLicense(from: AppPage) {
        launchMain {
            navigationController.navigate(from.route(), AppPage.LicensePage.route())
        }
    }

    fun navigateToLocationTroubleshoot(from: AppPage) {
        launchMain {
            navigationController.navigate(from.route(), AppPage.LocationTroubleshootPage.route())
        }
    }

    fun navigateToNextOnboardingPage(from: AppPage, updateStep: Boolean = true) {
        launchMain {
            // If no step is Default, nothing is navigated and the flow is untouched.
            val step = findDefaultStep()
            step?.let { step ->
                if (step == OnboardingStep.FINISH_STEP) {
                    skipDefaultSteps()
                } else {
                    registerOnFinishState(step.name, updateStep)
                }
                // The step's enum name is used directly as the target route.
                navigationController.navigateClearBackStack(from.route(), step.name)
                // With updateStep false, the flow's current step is left unchanged, both here and
                // later inside the finish listener.
                if (updateStep) {
                    setStep(step)
                }
            }
        }
    }

    fun navigateToNextPreOnboardingPage(from: AppPage) {
        val nextStep = preOnboardingPageNavigation.getNextStep()
        // A null next step means pre-onboarding is done, so it is marked completed before the
        // onboarding sequence starts.
        if (nextStep == null) {
            preOnboardingPageNavigation.setCompleted()
            navigateToNextOnboardingPage(from)
        } else {
            // The current step is set at once, before the navigation runs on the main-thread coroutine.
            preOnboardingPageNavigation.setCurrentStep(nextStep)
            launchMain { navigationController.navigateClearBackStack(from.route(), nextStep) }
        }
    }

    /**
     * Takes the onboarding flow to the step whose name is this route when the app starts on it
     * (the start page is already shown, so nothing is navigated): the step becomes the current one
     * and the finish state is registered from it, as when the step is reached by navigation.
     */
    fun navigateToRoute(route: String) {
        launchMain {
            // A route that names no onboarding step leaves the flow unchanged.
            OnboardingStep.values().find { it.name == route }?.let { step ->
                registerOnFinishState(step.name)
                setStep(step)
            }
        }
    }

    fun navigateToSettings(from: AppPage) {
        launchMain {
            navigationController.navigate(from.route(), AppPage.SettingsPage.route())
        }
    }

    fun navigateToTheme(from: AppPage) {
        launchMain {
            navigationController.navigate(from.route(), AppPage.ThemePage.route())
        }
    }

    fun registerOnFinishState(from: String, updateStep: Boolean = true) {
        // The listener captures from and updateStep at registration time. When it fires, it marks
        // every Default step Skipped before clearing the back stack from that page to the finish
        // page.
        onboardingFlow.setFinishFromWebListener {
            launchMain {
                skipDefaultSteps()
                navigationController.navigateClearBackStack(from, AppPage.FinishPage.route())
                if (updateStep) {
                    setStep(OnboardingStep.FINISH_STEP)
                }
            }
        }
    }
}
