/*
 * Adds the onboarding finish route to a navigation graph; when that route is shown, it gets a
 * FinishViewModel built from the page, the app context, navigation, onboarding preferences and the
 * analytics sender, then draws FinishView with the same navigation object and that ViewModel.
 */
package com.taldevo.webphone.app.mde.navigation.routes.onboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import analytics.AnalyticsEventSender
import pages.AppPage
import app.onboarding.OnboardingPreferences
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.finish.FinishViewModel
import com.taldevo.webphone.app.mde.onboarding.finish.FinishView
import com.taldevo.webphone.app.mde.onboarding.finish.FinishViewModelFactory

fun NavGraphBuilder.finishComposable(
    pageNavigation: PageNavigation,
    onboardingConfig: OnboardingPreferences,
    analyticsReport: AnalyticsEventSender
) = composable(route = AppPage.FinishPage.route) {
    // The factory runs only when the current back stack entry has no FinishViewModel yet, so the
    // same ViewModel and its state carry across recompositions.
    val finishViewModel = viewModel<FinishViewModel>(
        factory = FinishViewModelFactory(
            AppPage.FinishPage,
            LocalContext.current.applicationContext,
            pageNavigation,
            onboardingConfig,
            analyticsReport
        )
    )
    FinishView(pageNavigation, finishViewModel)
}
