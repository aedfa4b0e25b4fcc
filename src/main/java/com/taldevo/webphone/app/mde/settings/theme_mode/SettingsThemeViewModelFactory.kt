/*
 * Builds SettingsThemeViewModel for a ViewModelProvider, creating its theme state, analytics
 * tracker, theme resolver and device-category provider from the given context.
 */
package com.taldevo.webphone.app.mde.settings.theme_mode

import analytics.ThemeResolver
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.webphone.app.mde.ui.theme.ThemeStateProvider
import device.DeviceCategoryProviderFactory
import factory.ServiceFactory

class SettingsThemeViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted. Every call builds fresh dependencies and casts the new view
     * model to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SettingsThemeViewModel(
            themeState = ThemeStateProvider(context).themeState,
            analyticsReport = ServiceFactory.createTracker(context),
            themeAnalyticsUtils = ThemeResolver(context),
            deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
            ) as T
    }
}
