/*
 * Registers the notifications-permission dialog page as an ordinary composable destination rather
 * than a dialog destination. It builds the page's ViewModel from the application context, its own
 * AppPage entry and pageNavigation, then renders DialogNotificationsPermissionView.
 */
package com.taldevo.webphone.app.mde.navigation.routes.onboarding

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.onboarding.notifications.dialog.DialogNotificationsPermissionView
import com.taldevo.webphone.app.mde.onboarding.notifications.dialog.NotificationsPermissionDialogViewModel
import com.taldevo.webphone.app.mde.onboarding.notifications.dialog.NotificationsPermissionDialogViewModelFactory
import pages.AppPage

fun NavGraphBuilder.dialogNotificationsComposable(pageNavigation: PageNavigation) {
    composable(AppPage.NotificationsDialogPage.route) {
        val context = LocalContext.current.applicationContext

        // The ViewModel is scoped to this route's back stack entry, so it survives recomposition
        // and configuration changes and is cleared once the entry leaves the back stack. The
        // factory is only consulted when no instance exists yet.
        val viewModel: NotificationsPermissionDialogViewModel = viewModel(
            factory = NotificationsPermissionDialogViewModelFactory(
                route = AppPage.NotificationsDialogPage,
                context = context,
                pageNavigation = pageNavigation,
            ),
        )

        DialogNotificationsPermissionView(pageNavigation = pageNavigation, viewModel = viewModel)
    }
}
