/*
 * Registers the basic-permissions request page in a navigation graph, passing the caller's
 * permission launcher, storage-permission launcher and battery-optimization observable, plus
 * navigation and analytics sender, into a view-model factory and showing the request view with the
 * resulting view model.
 */
package com.taldevo.webphone.app.mde.navigation.routes.preonboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import analytics.AnalyticsEventSender
import com.taldevo.utils.Observable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.permission_request.PermissionRequestView
import com.taldevo.webphone.app.mde.onboarding.permission_request.PermissionRequestViewModelFactory
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import app.permission2.PermissionRequestLauncher
import pages.AppPage

fun NavGraphBuilder.permissionRequestComposable(
    pageNavigation: PageNavigation,
    permissionRequestLauncher: PermissionRequestLauncher,
    storagePermissionLauncher: StoragePermissionLauncher,
    batteryOptimizationLauncher: Observable<Boolean>,
    analyticsReport: AnalyticsEventSender
) {
    composable(
        route = AppPage.BasicPermissionsRequestPage.route

    ) {
        // The launchers come from the enclosing function rather than being created here, so each
        // composition of this page reuses the same instances the caller owns.
        val viewModelFactory = PermissionRequestViewModelFactory(
            route = AppPage.BasicPermissionsRequestPage,
            context = LocalContext.current.applicationContext,
            pageNavigation = pageNavigation,
            permissionRequestLauncher = permissionRequestLauncher,
            storagePermissionLauncher = storagePermissionLauncher,
            batteryOptimizationLauncher = batteryOptimizationLauncher,
            analyticsReport = analyticsReport

        )
        // viewModel() returns the view model already kept for this back-stack entry when one
        // exists, so recompositions reuse it instead of rebuilding it.
        PermissionRequestView(
            pageNavigation = pageNavigation,
            viewModel = viewModel(factory = viewModelFactory)
        )
    }
}
