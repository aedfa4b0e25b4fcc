/*
 * Builds the permission-request view model for a ViewModelProvider. It combines the route,
 * navigation, launchers and analytics sender given at construction with helpers created from the
 * Context on each create call. The Context is the only source for the device category provider,
 * the orientation provider, the manifest permission checker and the permission prefs.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_request

import android.content.Context
import analytics.AnalyticsEventSender
import app.permission.PermissionChecker
import app.permission2.PermissionRequestLauncher
import device.DeviceCategoryProviderFactory
import com.taldevo.common.services.permissions.PermissionPrefs
import com.taldevo.utils.Observable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import pages.AppPage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PermissionRequestViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val permissionRequestLauncher: PermissionRequestLauncher,
    private val storagePermissionLauncher: StoragePermissionLauncher,
    private val batteryOptimizationLauncher: Observable<Boolean>,
    private val analyticsReport: AnalyticsEventSender
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted. Every call returns a new PermissionRequestViewModel with an
     * unchecked cast to T, so the factory fits only requests for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The Context-backed helpers are built fresh on each create rather than held as fields, so
        // each view model gets its own instances.
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)
        // pageNavigation reaches the view model as onboardingNavigation, and the new
        // PermissionChecker and PermissionPrefs fill manifestPermissionsProvider and
        // permissionsConfig.
        return PermissionRequestViewModel(
            route = route,
            onboardingNavigation = pageNavigation,
            permissionRequestLauncher = permissionRequestLauncher,
            storagePermissionLauncher = storagePermissionLauncher,
            batteryOptimizationLauncher = batteryOptimizationLauncher,
            manifestPermissionsProvider = PermissionChecker(context),
            analyticsReport = analyticsReport,
            permissionsConfig = PermissionPrefs(context),
            deviceCategoryProvider = deviceCategoryProvider,
            deviceOrientationProvider = deviceOrientationProvider
        ) as T
    }
}
