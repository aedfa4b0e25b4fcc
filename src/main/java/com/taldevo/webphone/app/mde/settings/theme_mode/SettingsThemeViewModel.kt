/*
 * Keeps the theme item list in Compose state and handles theme selections. A selection that
 * differs from the stored theme is reported to analytics as an old/new pair. The new theme is then
 * written to ThemeState on the IO dispatcher. The list's selected flag is moved to the chosen
 * theme either way. On ON_START the flag is re-synced from the stored theme.
 */
package com.taldevo.webphone.app.mde.settings.theme_mode

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.ThemeResolver
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.ThemeState
import device.DeviceCategoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2

class SettingsThemeViewModel(
    private val themeState: ThemeState,
    private val analyticsReport: AnalyticsEventSender,
    private val themeAnalyticsUtils: ThemeResolver,
    private val deviceCategoryProvider: DeviceCategoryProvider,
) : ViewModel() {
    companion object {
        const val TAG = "SettingsThemeViewModel"
    }

    /**
     * The list starts as the static items until the first ON_START or selection marks one as
     * selected.
     */
    private val selectedThemes = mutableStateOf(ThemeModeItems.getItems())
    val themes: List<SettingsThemeItemModel>
        get() = selectedThemes.value
    val isTablet: Boolean
        get() = deviceCategoryProvider.isTablet()

    private fun setThemes(list: List<SettingsThemeItemModel>) {
        selectedThemes.value = list
    }

    private fun reportThemeChange(oldTheme: AppTheme, newTheme: AppTheme) {
        analyticsReport.sendDisplayChange(
            AnalyticsEvent.SettingsChange,
            themeAnalyticsUtils.resolve(oldTheme),
            themeAnalyticsUtils.resolve(newTheme),
        )
    }

    private fun updateSelectedTheme(theme: AppTheme) {
        // Every item whose type equals theme becomes selected and all others are cleared. If no
        // item matches, none stays selected.
        setThemes(themes.map { it.copy(isSelected = it.type == theme) })
    }

    private fun updateThemeState(theme: AppTheme) {
        // A repeated choice skips both analytics and the write. handleEvent still refreshes the
        // list.
        if (theme == themeState.themeType) {
            Logger2.logDebug(TAG, "updateThemeState: theme type is already set to $theme")
            return
        }
        Logger2.logDebug(TAG, "updateThemeState: $theme")
        // The old theme is read before the write is launched, so analytics gets the previous
        // value.
        reportThemeChange(themeState.themeType, theme)
        // The write runs asynchronously in viewModelScope, so themeState.themeType may still hold
        // the old value right after this returns.
        viewModelScope.launch(Dispatchers.IO) {
            themeState.updateThemeType(theme)
        }
    }

    fun handleEvent(event: ThemeModeSelection) {
        Logger2.logDebug(TAG, "handle: event $event")
        when (event) {
            is ThemeModeSelection.SelectedTheme -> {
                updateThemeState(event.type)
                // The list updates at once, without waiting for the write to finish.
                updateSelectedTheme(event.type)
            }
        }
    }

    fun onLifecycleEvent(event: Lifecycle.Event) {
        Logger2.logDebug(TAG, "handle: event $event")
        when (event) {
            Lifecycle.Event.ON_START -> {
                updateSelectedTheme(themeState.themeType)
            }
            else -> {}
        }
    }
}
