/*
 * Registers the settings screen route. The composable creates or reuses a SettingsViewModel built
 * from the app context, navigator, update launcher and back callback, then renders SettingsView
 * with it.
 */
package com.taldevo.webphone.app.mde.navigation.routes.settings

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.settings.SettingsView
import com.taldevo.webphone.app.mde.settings.SettingsViewModel
import com.taldevo.webphone.app.mde.settings.SettingsViewModelFactory
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher

fun NavGraphBuilder.settingsComposable(
    pageNavigation: PageNavigation,
    appUpdateLauncher: UpdateLauncher,
    onBackClicked: () -> Unit,
) = composable(
    route = AppPage.SettingsPage.route,
) {
    val context = LocalContext.current
    // The same onBackClicked reaches both the ViewModel and the view, so either can invoke it. The
    // factory runs only if this back stack entry has no SettingsViewModel yet.
    val viewModel: SettingsViewModel = viewModel(
        factory = SettingsViewModelFactory(
            page = AppPage.SettingsPage,
            appContext = context.applicationContext,
            pageNavigation = pageNavigation,
            appUpdateLauncher = appUpdateLauncher,
            onBackClicked = onBackClicked,
        ),
    )
    SettingsView(
        pageNavigation = pageNavigation,
        backClicked = onBackClicked,
        viewModel = viewModel,
    )
}
