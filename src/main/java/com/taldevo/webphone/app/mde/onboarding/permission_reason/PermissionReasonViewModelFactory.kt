/*
 * Creates PermissionReasonViewModel for a ViewModelProvider. It builds a device category provider
 * through DeviceCategoryProviderFactory and a DeviceOrientationProvider from the context, and
 * passes on the route, navigation and analytics sender it was given.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_reason

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEventSender
import device.DeviceCategoryProviderFactory
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import pages.AppPage

class PermissionReasonViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked, so a caller asking for a different class gets this view model
     * through the unchecked cast. Both providers are rebuilt on every create call.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val deviceCategoryProviderFactory = DeviceCategoryProviderFactory()
        val deviceCategoryProvider = deviceCategoryProviderFactory.create(context)
        val provider = DeviceOrientationProvider(context)
        @Suppress("UNCHECKED_CAST")
        return PermissionReasonViewModel(
            route,
            pageNavigation,
            analyticsReport,
            deviceCategoryProvider,
            provider
        ) as T
    }
}
