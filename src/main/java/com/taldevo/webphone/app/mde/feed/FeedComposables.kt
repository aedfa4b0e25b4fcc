/*
 * Holds composable lambdas that build FeedView from three parts: a page navigation made by
 * PageNavigationFactory over a remembered nav controller, a NoOpFilesController, and a new
 * FeedHubViewModel. Two of the lambdas only wrap another one in a Material Surface.
 */
package com.taldevo.webphone.app.mde.feed

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.app.mde.navigation.page.PageNavigationFactory
import app.feed.preview.FeedHubViewModel
import app.feed.preview.NoOpFilesController

// Shared composable content lambdas for FeedView
object FeedComposables {
    /**
     * Only the nav controller is remembered. The factory, the NoOpFilesController and the
     * FeedHubViewModel are created again on every recomposition of this lambda.
     */
    val lambda1: @Composable () -> Unit = {
        val feedNavigation = PageNavigationFactory(
            LocalContext.current,
            NavigationController(rememberNavController())
        ).create()
        FeedView(
            feedNavigation,
            NoOpFilesController(),
            FeedHubViewModel()
        )
    }

    val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }

    /**
     * Same feed, with the navigation passed by name.
     */
    val lambda3: @Composable () -> Unit = {
        val navigation = PageNavigationFactory(
            LocalContext.current,
            NavigationController(rememberNavController())
        ).create()
        FeedView(
            pageNavigation = navigation,
            filesController = NoOpFilesController(),
            viewModel = FeedHubViewModel()
        )
    }

    /**
     * This does for lambda3 what lambda2 does for lambda1: it wraps it in a Surface.
     */
    val lambda4: @Composable () -> Unit = {
        Surface(content = lambda3)
    }
}
