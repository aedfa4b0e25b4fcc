/*
 * Builds BatteryOptimizationViewModel for ViewModelProvider. The route, navigation, analytics
 * sender and launcher are passed in by the caller. The device category, orientation and battery
 * state helpers are created from the Context inside create.
 */
package com.taldevo.webphone.app.mde.onboarding.battery

import analytics.AnalyticsEventSender
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.battery_optimization.BatteryOptimizationState
import com.taldevo.utils.Observable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import device.DeviceCategoryProviderFactory
import pages.AppPage

class BatteryOptimizationViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender,
    private val batteryOptimizationLauncher: Observable<Boolean>,
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass, so the cast is only correct when the factory is asked for
     * BatteryOptimizationViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds new helpers on every create call, and none of them are shared between instances.
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)
        val batteryOptimizationState = BatteryOptimizationState(context)
        return BatteryOptimizationViewModel(
            route,
            pageNavigation,
            analyticsReport,
            batteryOptimizationLauncher,
            batteryOptimizationState,
            deviceCategoryProvider,
            deviceOrientationProvider,
        ) as T
    }
}
