/*
 * Registers the welcome screen as a navigation destination. When the route is shown, it builds or
 * reuses a WelcomeViewModel and passes it, together with the shared page navigator, to
 * WelcomeView.
 */
package com.taldevo.webphone.app.mde.navigation.routes.preonboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import analytics.AnalyticsEventSender
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.welcome.WelcomeView
import com.taldevo.webphone.app.mde.welcome.WelcomeViewModel
import com.taldevo.webphone.app.mde.welcome.WelcomeViewModelFactory

fun NavGraphBuilder.welcomeComposable(
    pageNavigation: PageNavigation,
    analyticsReport: AnalyticsEventSender,
    onCloseApp: () -> Unit,
) = composable(
    route = AppPage.WelcomePage.route,
) {
    val context = LocalContext.current
    // viewModel scopes the instance to this destination's back stack entry, so the factory and its
    // arguments are used only on first creation. The application context is passed because the
    // ViewModel can outlive the Activity.
    val viewModel: WelcomeViewModel = viewModel(
        factory = WelcomeViewModelFactory(
            route = AppPage.WelcomePage,
            context = context.applicationContext,
            pageNavigation = pageNavigation,
            analyticsReport = analyticsReport,
            onCloseApp = onCloseApp,
        ),
    )
    WelcomeView(
        pageNavigation = pageNavigation,
        viewModel = viewModel,
    )
}
