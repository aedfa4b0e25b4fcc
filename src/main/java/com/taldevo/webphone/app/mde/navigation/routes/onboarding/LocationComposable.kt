/*
 * Adds the location troubleshooting route to a navigation graph; its LocationViewModel is built
 * from the page, the app context, navigation and the analytics sender, and LocationView draws it.
 */
package com.taldevo.webphone.app.mde.navigation.routes.onboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import analytics.AnalyticsEventSender
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.location.LocationView
import com.taldevo.webphone.app.mde.onboarding.location.LocationViewModel
import com.taldevo.webphone.app.mde.onboarding.location.LocationViewModelFactory

fun NavGraphBuilder.locationComposable(
    pageNavigation: PageNavigation,
    analyticsReport: AnalyticsEventSender
) = composable(route = AppPage.LocationTroubleshootPage.route) {
    // The factory gets the application context rather than the activity's, so the ViewModel held
    // by the back stack entry keeps no reference to the activity across configuration changes.
    val locationViewModel = viewModel<LocationViewModel>(
        factory = LocationViewModelFactory(
            AppPage.LocationTroubleshootPage,
            LocalContext.current.applicationContext,
            pageNavigation,
            analyticsReport
        )
    )
    LocationView(pageNavigation, locationViewModel)
}
