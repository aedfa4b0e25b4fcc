package com.taldevo.webphone.app.mde.navigation.page

import pages.AppPage
import app.onboarding.OnboardingPreferences
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.services.pairing.PairingConfigImpl

/**
 * Decides which page the app should start from.
 * Depends on authentication, pairing, onboarding flags, and PreOnboardingNavigation.
 */
class InitialPageResolver(
	private val onboardingConfig: OnboardingPreferences,
	private val pairConfig: PairingConfigImpl,
	private val authState: AuthStateManager,
	private val preOnboardingNavigation: PreOnboardingNavigation
) {
	/**
	 * Returns the page from which the app should be launched.
	 */
	fun getStartPage(): String {
		// Feed is reached only when all three hold: authenticated, paired, and onboarding
		// completed. If any one is missing, the next branches decide the page.
		return if (authState.authState.isAuthorized &&
			pairConfig.isPairingEstablished() &&
			onboardingConfig.isOnboardingCompleted
		) {
			AppPage.FeedPage.route
		} else if (!onboardingConfig.isPreonboardingCompleted) {
			// Resumes at the last saved pre-onboarding page, or at the welcome page if none was
			// saved.
			preOnboardingNavigation.getCurrentStep()
		} else {
			// Reached once pre-onboarding is done but auth, pairing or onboarding is still
			// missing.
			AppPage.ConnectPage.route
		}
	}
}
