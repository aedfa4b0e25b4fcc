/*
 * Builds the view model for the companion link onboarding page by combining objects passed in by
 * the caller with services obtained from the Android context when create runs.
 */
package com.taldevo.webphone.app.mde.onboarding.link

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pages.AppPage
import analytics.AnalyticsEventSender
import device.DeviceCategoryProviderFactory
import com.taldevo.companion.CompanionDeviceStoreProvider
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.network.UnregisterDeviceProvider
import com.taldevo.webphone.permissions.request.BtEnableLauncher
import com.taldevo.webphone.permissions.request.CompanionLinkLauncher
import com.taldevo.webphone.utils.LocationChecker
import factory.ServiceFactory

class LinkViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val link: CompanionLinkLauncher,
    private val btEnable: BtEnableLauncher,
    private val analyticsReport: AnalyticsEventSender
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is never consulted, so every call returns a LinkViewModel cast to
     * T. The context-based services below are looked up on each call, while route, navigation,
     * both launchers and analytics come from the constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)
        val companionDeviceProvider = CompanionDeviceStoreProvider.getInstance(context)
        val onboardingListener = ServiceFactory.createSyncService(context)
        val locationProvider = LocationChecker(context)
        val unregisterDevice = UnregisterDeviceProvider.create(context)

        // Arguments are positional, so this order must stay in step with the LinkViewModel
        // constructor; the sync service goes where the view model expects its onboarding listener.
        return LinkViewModel(
            route,
            pageNavigation,
            onboardingListener,
            link,
            btEnable,
            companionDeviceProvider,
            locationProvider,
            unregisterDevice,
            analyticsReport,
            deviceCategoryProvider,
            deviceOrientationProvider
        ) as T
    }
}
