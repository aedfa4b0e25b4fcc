package ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.navigation.page.PageNavigationFactory
import org.robolectric.Shadows.shadowOf
import pages.AppPage

/**
 * The app's page navigation over a NavHost whose onboarding pages are empty destinations under
 * their real routes.
 */
class NavigatedPages(private val activity: ComponentActivity, startPage: AppPage = AppPage.ConnectPage) {
    private lateinit var navController: NavHostController

    init {
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = startPage.route) {
                listOf(
                    AppPage.ConnectPage, AppPage.ConnectingPage, AppPage.FinishPage, AppPage.LinkPage,
                    AppPage.NotificationsDialogPage, AppPage.ConnectTroubleshootPage,
                    AppPage.LocationTroubleshootPage, AppPage.FeedPage,
                ).forEach { page -> composable(page.route) {} }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun navigation(): PageNavigation = PageNavigationFactory(activity, NavigationController(navController)).create()

    /** PageNavigation navigates from a coroutine: waits (bounded) for the route. */
    fun awaitRoute(route: String) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentDestination?.route == route) return
            Thread.sleep(10)
        }
        throw AssertionError("page ${navController.currentDestination?.route}, expected $route")
    }
}
