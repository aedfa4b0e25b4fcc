/*
 * Registers the theme settings route, pairing a SettingsThemeViewModel built from the application
 * context with SettingsThemeView and a back action.
 */
package com.taldevo.webphone.app.mde.navigation.routes.settings

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.settings.theme_mode.SettingsThemeView
import com.taldevo.webphone.app.mde.settings.theme_mode.SettingsThemeViewModel
import com.taldevo.webphone.app.mde.settings.theme_mode.SettingsThemeViewModelFactory

fun NavGraphBuilder.themeComposable(
    pageNavigation: PageNavigation,
) = composable(
    route = AppPage.ThemePage.route,
) {
    val context = LocalContext.current
    // Only the application context reaches the factory, so the ViewModel keeps no Activity
    // reference. The instance is kept per back stack entry across recompositions.
    val viewModel: SettingsThemeViewModel = viewModel(
        factory = SettingsThemeViewModelFactory(
            context = context.applicationContext,
        ),
    )
    // The arguments are positional: the back action comes first, then the view model.
    SettingsThemeView(
        pageNavigation::navigateBack,
        viewModel,
    )
}
