/*
 * Registers the license screen route, whose view gets only a back callback bound to
 * pageNavigation.navigateBack.
 */
package com.taldevo.webphone.app.mde.navigation.routes.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.settings.LicenseView

fun NavGraphBuilder.licenseComposable(
    pageNavigation: PageNavigation,
) = composable(
    route = AppPage.LicensePage.route,
) {
    // The bound reference gives LicenseView just the back action rather than the whole navigator.
    LicenseView(
        pageNavigation::navigateBack,
    )
}
