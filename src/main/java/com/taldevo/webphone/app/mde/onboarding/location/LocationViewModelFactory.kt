/*
 * Builds the location onboarding view model and creates its Android-backed helpers from the
 * supplied context each time create runs.
 */
package com.taldevo.webphone.app.mde.onboarding.location

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pages.AppPage
import device.DeviceCategoryProviderFactory
import launcher.ConnectionBridge
import analytics.AnalyticsEventSender
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.network.UnregisterDeviceProvider
import com.taldevo.webphone.utils.LocationChecker

class LocationViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the result is always a LocationViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)

        // Arguments are positional and must follow the LocationViewModel constructor order. The
        // ConnectionBridge built here opens location settings, and LocationChecker supplies the
        // check used on resume.
        return LocationViewModel(
            route,
            pageNavigation,
            ConnectionBridge(context),
            LocationChecker(context),
            UnregisterDeviceProvider.create(context),
            analyticsReport,
            deviceCategoryProvider,
            deviceOrientationProvider
        ) as T
    }
}
