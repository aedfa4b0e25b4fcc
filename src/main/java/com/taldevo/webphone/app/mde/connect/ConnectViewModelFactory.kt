/*
 * Creates ConnectViewModel for ViewModelProvider. Dependencies that come from the screen (route,
 * navigation, analytics, permission and scan launchers, onboarding preferences, result cache)
 * arrive through the constructor. The remaining helpers are built from the Context inside create.
 * Each create call makes fresh helper instances, including the pairing config, the feature flags
 * and the cleanup task. modelClass is not consulted; whatever type is requested, the view model is
 * cast to T.
 */
package com.taldevo.webphone.app.mde.connect

import pages.AppPage
import device.DeviceCategoryProviderFactory
import launcher.ConnectionBridge
import activity.result.ResultCache
import analytics.AnalyticsEventSender
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.onboarding.OnboardingPreferences
import app.permission.PermissionChecker
import app.permission2.PermissionRequestLauncher
import app.report.token.DeviceTelemetry
import app.thumbnail.ThumbnailRepositoryProvider
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import com.taldevo.webphone.app.mde.utils.StubFeatureFlags
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.transfer.download.thumbnail.cache.MediaStateStore
import com.taldevo.webphone.session.ConnectionNameRepositoryFactory
import cleanup.ConnectCleanupTask
import dispatchers.DefaultDispatchers
import pair.launch.ScanListenerRegistry
import ui.DefaultServiceController

/**
 * Holds the screen-scoped dependencies until the provider calls create; the Context is used only
 * to build helpers there.
 */
class ConnectViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender,
    private val permissionRequestLauncher: PermissionRequestLauncher,
    private val onboardingConfig: OnboardingPreferences,
    private val scanIntentLauncher: ScanListenerRegistry,
    private val pinCodeIntentLauncher: ScanListenerRegistry,
    private val activityResultHandler: ResultCache
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)
        // onboardingConfig is passed both to the view model and to ConnectCleanupTask, so both
        // read the same preferences object. PairingConfigImpl, StubFeatureFlags and the cleanup
        // task are created new for this instance and are not shared with other factories.
        return ConnectViewModel(
            route = route,
            navigation = pageNavigation,
            analyticsReport = analyticsReport,
            manifestPermissionsProvider = PermissionChecker(context),
            permissionRequestLauncher = permissionRequestLauncher,
            onboardingConfig = onboardingConfig,
            pairConfig = PairingConfigImpl(),
            activityLauncher = ConnectionBridge(context),
            scanIntentLauncher = scanIntentLauncher,
            pinCodeIntentLauncher = pinCodeIntentLauncher,
            activityResultHandler = activityResultHandler,
            connectCleanup = ConnectCleanupTask(
                onboardingConfig = onboardingConfig,
                dispatchers = DefaultDispatchers,
                thumbnailRepository = ThumbnailRepositoryProvider(context).repository,
                connectionNameRepository = ConnectionNameRepositoryFactory.createRepository(context),
                mediaStateStore = MediaStateStore(context)
            ),
            deviceCategoryProvider = deviceCategoryProvider,
            deviceOrientationProvider = deviceOrientationProvider,
            toastLauncher = ToastLauncher(context),
            debugMenuProvider = StubFeatureFlags(),
            reportingHelper = DeviceTelemetry(context),
            serviceLauncher = DefaultServiceController(context)
        ) as T
    }
}
