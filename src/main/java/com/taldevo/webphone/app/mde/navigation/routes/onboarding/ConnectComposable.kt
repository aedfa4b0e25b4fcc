/*
 * Registers the connect destination on a navigation graph: when its route is shown, it gets a
 * ConnectViewModel built from the given collaborators and renders ConnectView with it. The scan,
 * PIN-code and permission launchers, plus pageNavigation, are passed both to the ViewModel factory
 * and to the view, so both sides work with the same instances.
 */
package com.taldevo.webphone.app.mde.navigation.routes.onboarding

import analytics.AnalyticsEventSender
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.taldevo.webphone.app.mde.connect.ConnectView
import com.taldevo.webphone.app.mde.connect.ConnectViewModel
import com.taldevo.webphone.app.mde.connect.ConnectViewModelFactory
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import app.onboarding.OnboardingPreferences
import pages.AppPage
import pair.launch.ScanListenerRegistry
import app.permission2.PermissionRequestLauncher
import activity.result.ResultCache

fun NavGraphBuilder.connectComposable(
    scanIntentLauncher: ScanListenerRegistry,
    pinCodeIntentLauncher: ScanListenerRegistry,
    permissionRequestLauncher: PermissionRequestLauncher,
    activityResultHandler: ResultCache,
    onboardingConfig: OnboardingPreferences,
    pageNavigation: PageNavigation,
    analyticsReport: AnalyticsEventSender,
) {
    composable(AppPage.ConnectPage.route) {
        // The application context is used instead of the Activity, so the ViewModel can outlive
        // the Activity across configuration changes without holding an Activity reference.
        val context = LocalContext.current.applicationContext
        // viewModel() returns the instance already stored for this back stack entry if there is
        // one, so this factory is only used the first time the route is entered.
        val viewModel: ConnectViewModel = viewModel(
            factory = ConnectViewModelFactory(
                route = AppPage.ConnectPage,
                context = context,
                pageNavigation = pageNavigation,
                analyticsReport = analyticsReport,
                permissionRequestLauncher = permissionRequestLauncher,
                onboardingConfig = onboardingConfig,
                scanIntentLauncher = scanIntentLauncher,
                pinCodeIntentLauncher = pinCodeIntentLauncher,
                activityResultHandler = activityResultHandler,
            ),
        )

        ConnectView(
            pageNavigation = pageNavigation,
            permissionRequestLauncher = permissionRequestLauncher,
            scanIntentLauncher = scanIntentLauncher,
            pinCodeIntentLauncher = pinCodeIntentLauncher,
            viewModel = viewModel,
        )
    }
}
