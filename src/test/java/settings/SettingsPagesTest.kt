package settings

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.app.mde.navigation.page.PageNavigationFactory
import com.taldevo.webphone.app.mde.navigation.routes.settings.licenseComposable
import com.taldevo.webphone.app.mde.navigation.routes.settings.themeComposable
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.ThemeStateProvider
import com.taldevo.webphone.app.mde.ui.theme.resources.DarkThemeResourceIds
import com.taldevo.webphone.app.mde.ui.theme.resources.LightThemeResourceIds
import com.taldevo.webphone.app.mde.ui.theme.resources.rememberResources
import com.taldevo.webphone.config.ConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pages.AppPage

/** The settings sub-pages through their routes: theme (stored, and the app follows it) and licences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPagesTest {
    @Test
    fun choosingDarkStoresItAndTheAppTurnsDark() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val context = activity.applicationContext
        var light: Boolean? = null
        var resources: Any? = null
        activity.setContent {
            MdeTheme {
                light = MaterialTheme.colors.isLight
                resources = rememberResources()
                val navController = rememberNavController()
                val pageNavigation = PageNavigationFactory(context, NavigationController(navController)).create()
                NavHost(navController, startDestination = AppPage.ThemePage.route) {
                    themeComposable(pageNavigation)
                }
            }
        }
        click(activity, "btn_item_theme_light")
        waitUntil { light == true }
        assertTrue(resources is LightThemeResourceIds)

        click(activity, "btn_item_theme_dark")
        waitUntil { light == false }
        assertTrue(resources is DarkThemeResourceIds)
        assertEquals(AppTheme.MDE_DARK, ThemeStateProvider(context).themeState.themeType)
        assertEquals(AppTheme.MDE_DARK.name, ConfigProvider.getInstance(context).themeType)
        assertFalse(light!!)
    }

    @Test
    fun licencesOpenFromSettingsAndBackReturns() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        activity.setContent {
            MdeTheme {
                navController = rememberNavController()
                NavHost(navController, startDestination = AppPage.SettingsPage.route) {
                    composable(AppPage.SettingsPage.route) {}
                    licenseComposable(PageNavigationFactory(activity, NavigationController(navController)).create())
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val pageNavigation = PageNavigationFactory(activity, NavigationController(navController)).create()
        pageNavigation.navigateToLicense(AppPage.SettingsPage)
        waitUntil { navController.currentDestination?.route == AppPage.LicensePage.route }
        waitUntil { find(activity.window.decorView, "btn_back") != null }

        click(activity, "btn_back")
        waitUntil { navController.currentDestination?.route == AppPage.SettingsPage.route }
    }

    /** Taps the node with the test tag as the user would (its click action). */
    private fun click(activity: ComponentActivity, tag: String) {
        waitUntil { find(activity.window.decorView, tag) != null }
        find(activity.window.decorView, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(view: View, tag: String): SemanticsNode? = when (view) {
        is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, tag)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), tag) }
        else -> null
    }

    private fun find(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node
        else node.children.firstNotNullOfOrNull { find(it, tag) }

    /** The theme is written from a background coroutine: wait for it (bounded). */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
