/*
 * Builds a ConnectingViewModel for one route, creating its device category and orientation
 * providers, session, tracker and service controller from the given Context.
 */
package com.taldevo.webphone.app.mde.onboarding.connecting

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.session.WebRtcSession
import device.DeviceCategoryProviderFactory
import factory.ServiceFactory
import pages.AppPage
import ui.DefaultServiceController

class ConnectingViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds new collaborators, including a new WebRtcSession, so ViewModels never
        // share a session.
        return ConnectingViewModel(
            deviceCategoryProvider = DeviceCategoryProviderFactory().create(context),
            deviceOrientationProvider = DeviceOrientationProvider(context),
            route = route,
            navigation = pageNavigation,
            sessionLifeCycle = WebRtcSession(),
            analyticsReport = ServiceFactory.createTracker(context),
            serviceLauncher = DefaultServiceController(context)
        ) as T
    }
}
