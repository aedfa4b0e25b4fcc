/*
 * Registers the feed destination in the navigation graph. Each visit to the route builds a
 * FeedViewModel scoped to its back stack entry and renders FeedView with the shared PageNavigation
 * and FeedLogic.
 */
package com.taldevo.webphone.app.mde.navigation.routes.main

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.taldevo.webphone.app.mde.feed.FeedViewModel
import com.taldevo.webphone.app.mde.feed.FeedView
import com.taldevo.webphone.app.mde.feed.FeedViewModelFactory
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher

fun NavGraphBuilder.addFeedRoute(
    pageNavigation: PageNavigation,
    filesController: FeedLogic,
    appUpdateLauncher: UpdateLauncher,
) {
    composable(AppPage.FeedPage.route) {
        // The application context is passed on so the view model, which can outlive this
        // composition, does not hold the activity.
        val context = LocalContext.current.applicationContext

        val viewModelFactory = FeedViewModelFactory(
            route = AppPage.FeedPage,
            context = context!!,
            pageNavigation = pageNavigation,
            filesController = filesController,
            appUpdateLauncher = appUpdateLauncher,
        )
        // The factory is used only the first time. Later recompositions get the same view model
        // for this back stack entry.
        val viewModel = viewModel<FeedViewModel>(
            factory = viewModelFactory,
        )
        // FeedView gets the same PageNavigation and FeedLogic instances that the view model was
        // built with.
        FeedView(pageNavigation, filesController, viewModel)
    }
}
