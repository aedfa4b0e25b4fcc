/*
 * Registers the basic-permissions reason page in a navigation graph, building its view model from
 * the shared navigation and analytics sender and rendering the reason view with it.
 */
package com.taldevo.webphone.app.mde.navigation.routes.preonboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import analytics.AnalyticsEventSender
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.permission_reason.PermissionReasonView
import com.taldevo.webphone.app.mde.onboarding.permission_reason.PermissionReasonViewModelFactory
import pages.AppPage

fun NavGraphBuilder.permissionReasonComposable(
    pageNavigation: PageNavigation,
    analyticsReport: AnalyticsEventSender
) {
    composable(
        route = AppPage.BasicPermissionsReasonPage.route

    ) {
        // LocalContext is read inside the destination's content, so the context comes from the
        // hosting composition; its application context is passed rather than the activity itself.
        val viewModelFactory = PermissionReasonViewModelFactory(
            route = AppPage.BasicPermissionsReasonPage,
            context = LocalContext.current.applicationContext,
            pageNavigation = pageNavigation,
            analyticsReport = analyticsReport
        )

        PermissionReasonView(pageNavigation, viewModel = viewModel(factory = viewModelFactory))
    }
}
