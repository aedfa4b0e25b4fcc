package ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.onboarding.OnboardingPreferences
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.app.mde.navigation.page.PageNavigationFactory
import com.taldevo.webphone.app.mde.navigation.page.PreOnboardingNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pages.AppPage

/**
 * The pre-onboarding order through the app's own PageNavigation (as the pages' Continue buttons
 * call it): welcome -> stats opt-in -> permission reason -> permission request, each page saved so
 * that a restart resumes there; after the last one pre-onboarding is marked done and onboarding
 * starts at its first step (connect). The pages here are empty destinations under the real routes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreOnboardingNavigationTest {

    @Test
    fun continueWalksThePreOnboardingPagesInOrderThenOpensConnect() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = AppPage.WelcomePage.route) {
                listOf(
                    AppPage.WelcomePage, AppPage.OptInPage, AppPage.BasicPermissionsReasonPage,
                    AppPage.BasicPermissionsRequestPage, AppPage.ConnectPage,
                ).forEach { page -> composable(page.route) {} }
            }
        }
        idle()
        val preferences = OnboardingPreferences(activity)
        val pageNavigation = PageNavigationFactory(activity, NavigationController(navController)).create()

        val order = listOf(
            AppPage.WelcomePage, AppPage.OptInPage, AppPage.BasicPermissionsReasonPage,
            AppPage.BasicPermissionsRequestPage,
        )
        order.zipWithNext().forEach { (from, to) ->
            pageNavigation.navigateToNextPreOnboardingPage(from)
            awaitRoute(navController, to.route)
            // A restart resumes on the page reached (what the start-page resolver reads).
            assertEquals(to.route, PreOnboardingNavigation(preferences).getCurrentStep())
            assertFalse(preferences.isPreonboardingCompleted)
        }
        // Only the page reached stays on the back stack.
        assertEquals(null, navController.previousBackStackEntry)

        pageNavigation.navigateToNextPreOnboardingPage(AppPage.BasicPermissionsRequestPage)
        awaitRoute(navController, AppPage.ConnectPage.route)
        assertTrue(preferences.isPreonboardingCompleted)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** PageNavigation navigates from a coroutine: wait for the route (bounded). */
    private fun awaitRoute(navController: NavHostController, route: String) {
        repeat(200) {
            idle()
            if (navController.currentDestination?.route == route) return
            Thread.sleep(10)
        }
        assertEquals(route, navController.currentDestination?.route)
    }
}
