package com.taldevo.webphone.app.mde.utils

import pages.AppPage
import app.onboarding.OnboardingPreferences

class OnboardingChecker(
    private val onboardingConfig: OnboardingPreferences,
) {
    // True when no pre-onboarding page was recorded yet or the last one was the welcome page.
    fun isOnWelcomePage(): Boolean {
        val lastPreonboardingPage = onboardingConfig.lastPreonboardingPage

        // Pages are recorded by route string, so the welcome page is matched by its route.
        return lastPreonboardingPage == null || lastPreonboardingPage == AppPage.WelcomePage.route
    }
}
