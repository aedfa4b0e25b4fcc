/*
 * Builds FinishViewModel instances for the ViewModel provider. It creates the device category and
 * orientation providers from the context and passes them on with the constructor arguments.
 */
package com.taldevo.webphone.app.mde.onboarding.finish

import analytics.AnalyticsEventSender
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import device.DeviceCategoryProviderFactory
import app.onboarding.OnboardingPreferences
import pages.AppPage

class FinishViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val onboardingConfig: OnboardingPreferences,
    private val analyticsReport: AnalyticsEventSender,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // New providers are built on each create call.
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)

        // modelClass is not checked: a FinishViewModel is returned for any request. The cast is
        // unchecked because T is erased.
        return FinishViewModel(
            route,
            onboardingConfig,
            pageNavigation,
            analyticsReport,
            deviceCategoryProvider,
            deviceOrientationProvider,
        ) as T
    }
}
