/*
 * Builds OptInViewModel for a ViewModelProvider. Each create call makes new device category,
 * orientation and ReportConfig helpers from context. Route, navigation and the analytics sender
 * come from the factory's own constructor.
 */
package com.taldevo.webphone.app.mde.onboarding.stats_optin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEventSender
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import device.DeviceCategoryProviderFactory
import app.report.token.ReportConfig
import pages.AppPage

class OptInViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so every request returns an OptInViewModel. Because T is
     * erased, the cast to T does not fail here; a mismatch shows up only where the caller uses the
     * result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)
        return OptInViewModel(
            route = route,
            onboardingNavigation = pageNavigation,
            reportConfig = ReportConfig(context),
            analyticsReport = analyticsReport,
            deviceCategoryProvider = deviceCategoryProvider,
            deviceOrientationProvider = deviceOrientationProvider
        ) as T
    }
}
