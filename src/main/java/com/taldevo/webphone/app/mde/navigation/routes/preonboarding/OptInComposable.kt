/*
 * Adds the opt-in page to a navigation graph, building its view model from the shared navigation
 * and analytics sender and giving it, with the navigation, to the opt-in view.
 */
package com.taldevo.webphone.app.mde.navigation.routes.preonboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import analytics.AnalyticsEventSender
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.stats_optin.OptInView
import com.taldevo.webphone.app.mde.onboarding.stats_optin.OptInViewModelFactory
import pages.AppPage

fun NavGraphBuilder.optInComposable(
    pageNavigation: PageNavigation,
    analyticsReport: AnalyticsEventSender
) {
    composable(
        route = AppPage.OptInPage.route

    ) {
        // AppPage.OptInPage supplies both the registered route and the factory's route, keeping
        // the two in step.
        val viewModelFactory = OptInViewModelFactory(
            route = AppPage.OptInPage,
            context = LocalContext.current.applicationContext,
            pageNavigation = pageNavigation,
            analyticsReport = analyticsReport
        )

        OptInView(pageNavigation, viewModel = viewModel(factory = viewModelFactory))
    }
}
