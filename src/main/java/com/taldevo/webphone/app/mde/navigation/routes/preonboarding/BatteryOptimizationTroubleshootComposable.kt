/*
 * Registers the battery-optimization troubleshoot page in a navigation graph, building its view
 * model from the caller's navigation, analytics sender and battery-optimization observable and
 * handing it to the troubleshoot view.
 */
package com.taldevo.webphone.app.mde.navigation.routes.preonboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import analytics.AnalyticsEventSender
import com.taldevo.utils.Observable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.battery.BatteryOptimizationViewModelFactory
import com.taldevo.webphone.app.mde.onboarding.battery.BatteryOptimizationTroubleshootView
import pages.AppPage

fun NavGraphBuilder.batteryOptimizationTroubleshootComposable(
    pageNavigation: PageNavigation,
    batteryOptimizationLauncher: Observable<Boolean>,
    analyticsReport: AnalyticsEventSender
) {
    composable(
        route = AppPage.BatteryOptimizationTroubleshootPage.route

    ) {
        // viewModel() uses this factory only when the back-stack entry has no view model yet;
        // factories built on later recompositions are discarded, so new arguments never reach an
        // existing view model.
        val viewModelFactory = BatteryOptimizationViewModelFactory(
            route = AppPage.BatteryOptimizationTroubleshootPage,
            context = LocalContext.current.applicationContext,
            pageNavigation = pageNavigation,
            analyticsReport = analyticsReport,
            batteryOptimizationLauncher = batteryOptimizationLauncher
        )

        BatteryOptimizationTroubleshootView(pageNavigation, viewModel = viewModel(factory = viewModelFactory))
    }
}
