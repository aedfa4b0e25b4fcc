/*
 * Registers the connect troubleshooting destination, which builds its ViewModel from the
 * application context and the analytics sender and then shows ConnectTroubleshootView. Unlike the
 * connect route, it takes no launchers, and navigating away goes only through the back callback.
 */
package com.taldevo.webphone.app.mde.navigation.routes.onboarding

import analytics.AnalyticsEventSender
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.taldevo.webphone.app.mde.connect.troubleshoot.ConnectTroubleshootView
import com.taldevo.webphone.app.mde.connect.troubleshoot.ConnectTroubleshootViewModel
import com.taldevo.webphone.app.mde.connect.troubleshoot.ConnectTroubleshootViewModelFactory
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import pages.AppPage

fun NavGraphBuilder.connectTroubleshootComposable(
    pageNavigation: PageNavigation,
    analyticsReport: AnalyticsEventSender,
) {
    composable(AppPage.ConnectTroubleshootPage.route) {
        val context = LocalContext.current.applicationContext
        val viewModel: ConnectTroubleshootViewModel = viewModel(
            factory = ConnectTroubleshootViewModelFactory(
                context = context,
                analyticsReport = analyticsReport,
            ),
        )

        ConnectTroubleshootView(
            viewModel = viewModel,
        ) {
            pageNavigation.navigateBack()
        }
    }
}
