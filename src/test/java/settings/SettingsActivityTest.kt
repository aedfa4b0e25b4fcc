package settings

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.report.token.ReportConfig
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver
import com.taldevo.webphone.app.mde.settings.SettingsActivity
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.ThemeState
import com.taldevo.webphone.app.mde.ui.theme.ThemeStateFactory
import com.taldevo.webphone.app.mde.ui.theme.resources.DarkThemeResourceIds
import com.taldevo.webphone.app.mde.ui.theme.resources.rememberResources
import com.taldevo.webphone.backend.StandInSession
import com.taldevo.webphone.config.ConfigProvider
import com.taldevo.webphone.eula.EulaUrls
import com.taldevo.webphone.renriTro.data.FeedStore
import com.taldevo.webphone.services.pairing.PairingStatus
import launcher.ConnectionBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import share.ShareItem

/**
 * The settings page as the tablet opens it (the feed's ActivityLauncher.openSettings starts
 * SettingsActivity, which hosts the settings navigation with the page's own view-model factory).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun resetSingletons() {
        ThemeState(ThemeStateFactory(app))
        ThemeState.themeType = AppTheme.MDE_LIGHT
        SwUpdateObserver.onUpdateState(null)
        // Process-wide; an earlier test may have built it for a paired phone.
        PairingStatus::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private var screen: SettingsScreen? = null

    @After
    fun close() {
        screen?.close()
        SwUpdateObserver.onUpdateState(null)
        // FileProvider keeps the directories of its first use (this test's), which later tests lack.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    private fun openSettings(): Pair<SettingsActivity, SettingsScreen> {
        ConnectionBridge(app).openSettings()
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        return controller.get() to SettingsScreen(controller).also { screen = it }
    }

    private fun nextStarted(screen: SettingsScreen): Intent {
        var started: Intent? = null
        screen.waitUntil { started = shadowOf(app).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun themeRowOpensTheThemePageWhoseChoiceIsStoredAndShown() {
        val (_, screen) = openSettings()
        screen.click("btn_theme")
        screen.click("btn_item_theme_dark")
        screen.waitUntil { ConfigProvider.getInstance(app).themeType == AppTheme.MDE_DARK.name }
        assertEquals(AppTheme.MDE_DARK, ThemeState.themeType)

        screen.click("btn_back")
        screen.waitUntil { screen.shows("btn_theme") }
        assertTrue(screen.shows("Dark"))
        // The app's theme turns dark: palette and resource set.
        var light: Boolean? = null
        var resources: Any? = null
        val probe = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        probe.get().setContent {
            MdeTheme {
                light = MaterialTheme.colors.isLight
                resources = rememberResources()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        probe.pause().stop().destroy()
        assertEquals(false, light)
        assertTrue(resources is DarkThemeResourceIds)
    }

    @Test
    fun licencesOpenAndBackReturnsThenBackClosesTheWindow() {
        val (activity, screen) = openSettings()
        screen.click("btn_licenses")
        screen.waitUntil { !screen.shows("btn_theme") }
        screen.click("btn_back")
        screen.waitUntil { screen.shows("btn_theme") }

        screen.click("btn_back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun clearHistoryAsksFirstThenEmptiesTheFeed() {
        val repository = FeedStore.repository
        repository.addItemToFront(ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PC, "hello"))
        val (_, screen) = openSettings()

        screen.click("btn_clear_history")
        screen.click("btn_dismiss")
        assertEquals(1, repository.items2.size)

        screen.click("btn_clear_history")
        screen.click("btn_confirm")
        screen.waitUntil { repository.items2.isEmpty() }
        assertEquals("Done", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun statisticsSwitchTurnsReportingOffAndOn() {
        val config = ReportConfig(app)
        config.setReportEnabled(true, true)
        val (_, screen) = openSettings()

        screen.click("btn_send_statistics")
        assertFalse(config.isReportEnabled())
        screen.click("btn_send_statistics")
        assertTrue(config.isReportEnabled())
    }

    @Test
    fun rowsOpenAppPermissionsMailLogsAndTheLegalPages() {
        val (_, screen) = openSettings()
        val urls = EulaUrls(app)

        screen.click("btn_permission_settings")
        val permissions = nextStarted(screen)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.action)
        assertEquals("package:" + app.packageName, permissions.dataString)

        screen.click("btn_support")
        assertEquals("mailto:support@vendor.example", nextStarted(screen).dataString)

        screen.click("btn_send_logs")
        val logs = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/zip", logs.type)
        assertTrue(logs.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java) != null)

        screen.click("btn_privacy_policy")
        val privacy = nextStarted(screen)
        assertEquals(urls.getPrivacyUrl(), privacy.dataString)
        // Started from the application context: only a new task is allowed there.
        assertTrue(privacy.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        screen.click("btn_terms_of_services")
        assertEquals(urls.getTermsUrl(), nextStarted(screen).getStringExtra("EXTRA_URL"))
    }

    @Test
    fun versionRowOffersTheRecommendedUpdateAndOpensTheStore() {
        // The backend names the update due; the page asks it on resume (PairingStatus.startPairing).
        StandInSession.pointedAtStandIn(app).setVersionStatus("Recommended")
        val (_, screen) = openSettings()

        screen.click("Update recommended")
        val store = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("market://details?id=" + app.packageName, store.dataString)
    }
}
