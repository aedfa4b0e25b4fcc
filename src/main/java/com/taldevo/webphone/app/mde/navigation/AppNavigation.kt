/*
 * Builds the app's root Compose screen. It picks the first page from onboarding, pairing and auth
 * state, then registers every pre-onboarding, onboarding, feed and settings route in one NavHost
 * that shares a single nav controller. The caller's launchers and callbacks are only forwarded to
 * the route builders that need them. The page navigation, onboarding preferences and analytics
 * tracker are made here and shared by all routes. The start page has to be resolved before the
 * NavHost is built, because it becomes the start destination.
 */
package com.taldevo.webphone.app.mde.navigation

import android.content.Context
import activity.result.ResultCache
import analytics.ReportContext
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.log.Logger2
import app.onboarding.OnboardingPreferences
import app.permission2.PermissionRequestLauncher
import factory.ServiceFactory
import pair.launch.ScanListenerRegistry
import pages.AppPage
import com.taldevo.utils.Observable
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import com.taldevo.webphone.app.mde.navigation.page.InitialPageResolver
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.navigation.page.PageNavigationFactory
import com.taldevo.webphone.app.mde.navigation.page.PreOnboardingNavigation
import com.taldevo.webphone.app.mde.navigation.routes.main.addFeedRoute
import com.taldevo.webphone.app.mde.navigation.routes.onboarding.finishComposable
import com.taldevo.webphone.app.mde.navigation.routes.onboarding.connectComposable
import com.taldevo.webphone.app.mde.navigation.routes.onboarding.connectTroubleshootComposable
import com.taldevo.webphone.app.mde.navigation.routes.onboarding.connectingComposable
import com.taldevo.webphone.app.mde.navigation.routes.onboarding.dialogNotificationsComposable
import com.taldevo.webphone.app.mde.navigation.routes.onboarding.linkComposable
import com.taldevo.webphone.app.mde.navigation.routes.onboarding.locationComposable
import com.taldevo.webphone.app.mde.navigation.routes.preonboarding.batteryOptimizationTroubleshootComposable
import com.taldevo.webphone.app.mde.navigation.routes.preonboarding.optInComposable
import com.taldevo.webphone.app.mde.navigation.routes.preonboarding.permissionReasonComposable
import com.taldevo.webphone.app.mde.navigation.routes.preonboarding.permissionRequestComposable
import com.taldevo.webphone.app.mde.navigation.routes.preonboarding.welcomeComposable
import com.taldevo.webphone.app.mde.navigation.routes.settings.licenseComposable
import com.taldevo.webphone.app.mde.navigation.routes.settings.settingsComposable
import com.taldevo.webphone.app.mde.navigation.routes.settings.themeComposable
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.permissions.request.BtEnableLauncher
import com.taldevo.webphone.permissions.request.CompanionLinkLauncher
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import com.taldevo.webphone.services.pairing.PairingConfigImpl

/**
 * Each parameter is passed straight through to one or more route builders. For example, onCloseApp
 * reaches only the welcome route, and the battery optimization observable reaches both the
 * permission request route and its troubleshoot route.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AppNavigation(
    scanIntentLauncher: ScanListenerRegistry,
    pinCodeIntentLauncher: ScanListenerRegistry,
    permissionRequestLauncher: PermissionRequestLauncher,
    storagePermissionLauncher: StoragePermissionLauncher,
    batteryOptimizationLauncher: Observable<Boolean>,
    companionLinkLauncher: CompanionLinkLauncher,
    btEnableLauncher: BtEnableLauncher,
    activityResultHandler: ResultCache,
    filesController: FeedLogic,
    appUpdateLauncher: UpdateLauncher,
    onCloseApp: () -> Unit
) {
    // The application context, not the activity, is handed to the preferences, auth manager, page
    // navigation factory and tracker created below.
    val context: Context = LocalContext.current.applicationContext
    val navController = rememberNavController()
    // Keying remember on navController keeps one NavigationController across recompositions. A new
    // wrapper is made only if rememberNavController hands back a different instance.
    val navigationController = remember(navController) { NavigationController(navController) }
    // This is not remembered, so it is rebuilt on every recomposition. It always wraps the
    // remembered navigationController, so every route still drives the same back stack.
    val pageNavigation: PageNavigation = PageNavigationFactory(context, navigationController).create()

    // This single instance is given to the start-page resolution, the pre-onboarding navigation,
    // and the connect and finish routes. All of them therefore read and write the same onboarding
    // state object.
    val onboardingPreferences = OnboardingPreferences(context)
    val authStateManager = AuthStateManager.getInstance(context)
    val pairingConfig = PairingConfigImpl()
    val preOnboardingNavigation = PreOnboardingNavigation(onboardingPreferences)
    // The start route is decided from four inputs: onboarding progress, pairing configuration,
    // auth state and the pre-onboarding navigation.
    val initialPageResolver = InitialPageResolver(
        onboardingPreferences,
        pairingConfig,
        authStateManager,
        preOnboardingNavigation
    )

    // This one tracker is shared by every route that reports analytics. The feed, settings,
    // license, theme, connecting and notification dialog routes are not given it.
    val analyticsReport = ServiceFactory.createTracker(context)

    // Onboarding is already completed, set analytics context to ad-hoc
    if (onboardingPreferences.isOnboardingCompleted) {
        ReportContext.setContext("ad-hoc")
    }

    // This is resolved synchronously during composition because NavHost needs it as
    // startDestination. It is a route string, compared below with AppPage route values.
    val defaultPage = initialPageResolver.getStartPage()

    // Because the effect is keyed on defaultPage, it runs after the first composition and then
    // again only when the resolved start page changes.
    LaunchedEffect(defaultPage) {
        Logger2.d("AppNavigation", "defaultPage=$defaultPage")
        // Only the connect page gets this extra navigateToRoute call through pageNavigation. For
        // every other start page, the NavHost start destination alone decides the first screen.
        if (defaultPage == AppPage.ConnectPage.route) {
            pageNavigation.navigateToRoute(defaultPage)
        }
    }

    MdeTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .semantics { testTagsAsResourceId = true }
        ) {
            // startDestination must equal the route of one of the destinations registered in the
            // builder below, or NavHost cannot build its graph. The builder registers the
            // pre-onboarding screens first, then the feed, settings, license and theme, then the
            // onboarding connect, link, location and notification steps.
            NavHost(
                navController = navController,
                startDestination = defaultPage,
                builder = {
                    welcomeComposable(
                        pageNavigation,
                        analyticsReport,
                        onCloseApp
                    )
                    optInComposable(pageNavigation, analyticsReport)
                    permissionReasonComposable(pageNavigation, analyticsReport)
                    permissionRequestComposable(
                        pageNavigation,
                        permissionRequestLauncher,
                        storagePermissionLauncher,
                        batteryOptimizationLauncher,
                        analyticsReport
                    )
                    batteryOptimizationTroubleshootComposable(
                        pageNavigation,
                        batteryOptimizationLauncher,
                        analyticsReport
                    )
                    addFeedRoute(pageNavigation, filesController, appUpdateLauncher)

                    settingsComposable(
                        pageNavigation,
                        appUpdateLauncher,
                        pageNavigation::navigateBack
                    )

                    licenseComposable(pageNavigation)
                    themeComposable(pageNavigation)
                    connectComposable(
                        scanIntentLauncher,
                        pinCodeIntentLauncher,
                        permissionRequestLauncher,
                        activityResultHandler,
                        onboardingPreferences,
                        pageNavigation,
                        analyticsReport
                    )
                    connectingComposable(pageNavigation)
                    finishComposable(
                        pageNavigation,
                        onboardingPreferences,
                        analyticsReport
                    )
                    connectTroubleshootComposable(pageNavigation, analyticsReport)
                    linkComposable(
                        pageNavigation,
                        companionLinkLauncher,
                        btEnableLauncher,
                        analyticsReport
                    )
                    locationComposable(pageNavigation, analyticsReport)
                    dialogNotificationsComposable(pageNavigation)
                }
            )
        }
    }
}
