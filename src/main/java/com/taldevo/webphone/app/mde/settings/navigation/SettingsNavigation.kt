package com.taldevo.webphone.app.mde.settings.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.app.mde.navigation.page.PageNavigationFactory
import com.taldevo.webphone.app.mde.navigation.routes.settings.licenseComposable
import com.taldevo.webphone.app.mde.navigation.routes.settings.settingsComposable
import com.taldevo.webphone.app.mde.navigation.routes.settings.themeComposable
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher
import pages.AppPage

/**
 * The settings pages on their own back stack (the tablet's settings window): settings first,
 * licences and theme above it. Back on the settings page calls [onBackTapped].
 */
@Composable
fun SettingsNavigation(
    appUpdateLauncher: UpdateLauncher,
    onBackTapped: () -> Unit,
) {
    val context = LocalContext.current.applicationContext
    val navController = rememberNavController()
    val navigationController = remember(navController) { NavigationController(navController) }
    val pageNavigation = PageNavigationFactory(context, navigationController).create()
    NavHost(
        navController = navController,
        startDestination = AppPage.SettingsPage.route,
        builder = {
            settingsComposable(pageNavigation, appUpdateLauncher, onBackTapped)
            licenseComposable(pageNavigation)
            themeComposable(pageNavigation)
        }
    )
}
