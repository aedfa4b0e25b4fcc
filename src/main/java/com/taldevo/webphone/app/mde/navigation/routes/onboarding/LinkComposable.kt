/*
 * Adds the companion link route to a navigation graph and wires up its screen: the companion link
 * and Bluetooth enable launchers reach a LinkViewModel through its factory, and LinkView gets that
 * ViewModel along with the navigation object.
 */
package com.taldevo.webphone.app.mde.navigation.routes.onboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import analytics.AnalyticsEventSender
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.link.LinkViewModel
import com.taldevo.webphone.app.mde.onboarding.link.LinkView
import com.taldevo.webphone.app.mde.onboarding.link.LinkViewModelFactory
import com.taldevo.webphone.permissions.request.BtEnableLauncher
import com.taldevo.webphone.permissions.request.CompanionLinkLauncher

fun NavGraphBuilder.linkComposable(
    pageNavigation: PageNavigation,
    link: CompanionLinkLauncher,
    btEnable: BtEnableLauncher,
    analyticsReport: AnalyticsEventSender
) = composable(route = AppPage.LinkPage.route) {
    // The ViewModel is tied to the back stack entry, so the launchers passed here are used only
    // the first time this route is composed for that entry.
    val linkViewModel = viewModel<LinkViewModel>(
        factory = LinkViewModelFactory(
            AppPage.LinkPage,
            LocalContext.current.applicationContext,
            pageNavigation,
            link,
            btEnable,
            analyticsReport
        )
    )
    LinkView(pageNavigation, linkViewModel)
}
