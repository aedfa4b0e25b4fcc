/*
 * Builds a PageNavigation from an Android Context. It gets the feature set, the shared
 * OnboardingFlow and the single PreOnboardingNavigation instance, and gives each of them a new
 * OnboardingPreferences over the same context. The NavigationController passed to the constructor
 * is handed on unchanged.
 */
package com.taldevo.webphone.app.mde.navigation.page

import android.content.Context
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import app.onboarding.OnboardingPreferences
import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow

class PageNavigationFactory(
    private val context: Context,
    private val navigationController: NavigationController,
) {
    /**
     * Creates a PageNavigation instance.
     */
    fun create(): PageNavigation {
        val feature = FeaturesFactory.getFeatures(context)
        val onboardingFlow = OnboardingFlow.getOrCreate(
            context = context,
            featureProvider = feature!!,
            onboardingConfig = OnboardingPreferences(context),
        )
        // getInstance uses this OnboardingPreferences only on its first call; later calls return
        // the existing instance and ignore the argument.
        val preOnboardingNavigation = PreOnboardingNavigation.getInstance(OnboardingPreferences(context))

        return PageNavigation(
            onboardingFlow = onboardingFlow,
            preOnboardingPageNavigation = preOnboardingNavigation,
            navigationController = navigationController,
        )
    }
}
