/*
 * Registers the connecting destination. On entry it gets a ConnectingViewModel, created once per
 * back stack entry from the application context, its own AppPage entry and pageNavigation, and
 * renders ConnectingView with that ViewModel.
 */
package com.taldevo.webphone.app.mde.navigation.routes.onboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.connecting.ConnectingView
import com.taldevo.webphone.app.mde.onboarding.connecting.ConnectingViewModel
import com.taldevo.webphone.app.mde.onboarding.connecting.ConnectingViewModelFactory
import pages.AppPage

fun NavGraphBuilder.connectingComposable(pageNavigation: PageNavigation) {
    composable(AppPage.ConnectingPage.route) {
        val context = LocalContext.current.applicationContext

        val viewModel: ConnectingViewModel = viewModel(
            factory = ConnectingViewModelFactory(
                route = AppPage.ConnectingPage,
                context = context,
                pageNavigation = pageNavigation,
            ),
        )

        // The view and the ViewModel receive the same pageNavigation instance.
        ConnectingView(pageNavigation = pageNavigation, viewModel = viewModel)
    }
}
