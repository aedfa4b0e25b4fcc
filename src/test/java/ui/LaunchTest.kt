package ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.errorreporting.ErrorReportingConfig
import app.onboarding.OnboardingPreferences
import com.taldevo.battery_optimization.BatteryOptimizationActivity
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.R
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.app.mde.connect.ConnectActivity
import com.taldevo.webphone.app.mde.navigation.page.PreOnboardingNavigation
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.config.ConfigProvider
import com.taldevo.webphone.eula.EulaActivity
import com.taldevo.webphone.eula.EulaUrls
import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow
import java.util.Locale
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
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
import org.robolectric.shadows.ShadowActivity
import pages.AppPage

/**
 * The launch and the pages before onboarding, each from MainActivity launched from the manifest and
 * clicked through its composed screen: splash and the first page from the stored state; welcome,
 * its legal links and Continue; the privacy dialog; stats opt-in; permission reason and the
 * requests in sequence; battery exemption and its troubleshoot page; up to the connect page and its
 * QR scan choice.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val context: WebPhoneApplication = ApplicationProvider.getApplicationContext()
    private val preferences = OnboardingPreferences(context)
    private val locale = Locale.getDefault()
    private val contacts = listOf(Manifest.permission.READ_CONTACTS)
    private val media = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    private val messages = listOf(
        Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS,
    )
    private val notifications = listOf(Manifest.permission.POST_NOTIFICATIONS)
    private val camera = listOf(Manifest.permission.CAMERA)

    private val errorReporting = ErrorReportingConfig::class.java.getDeclaredField("enabled").apply { isAccessible = true }
    private var errorReportingEnabled: Any? = null

    @Before
    fun resetSingletons() {
        // The app's start thread sets error reporting: it ends before the value is kept.
        Thread.getAllStackTraces().keys
            .filter { t -> t.stackTrace.any { it.className.startsWith(WebPhoneApplication::class.java.name) } }
            .forEach { it.join(30_000) }
        errorReportingEnabled = errorReporting.get(null)
        // Process-wide: each would keep the previous test's preferences and steps.
        listOf(PreOnboardingNavigation::class.java to "instance", OnboardingFlow::class.java to "sharedInstance")
            .forEach { (owner, name) -> owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
    }

    @After
    fun restore() {
        LaunchedApp.closeAll()
        // The pages set the process-wide error reporting switch.
        errorReporting.set(null, errorReportingEnabled)
        // Granted permissions outlive the test.
        shadowOf(context).denyPermissions(*(contacts + media + messages + notifications + camera).toTypedArray())
        Locale.setDefault(locale)
        ConfigProvider.getInstance(context).pairingClientId = null
        AuthStateManager.getInstance(context).updateState(AuthState())
    }

    @Test
    fun splashGivesWayToTheFirstPageThatTheStoredStateNames() {
        val welcome = LaunchedApp.launch()
        // installSplashScreen() swapped the launch theme for the app's theme.
        assertEquals(R.style.Theme_Mde, shadowOf(welcome.activity).callGetThemeResId())
        welcome.await("btn_accept_continue")

        preferences.setLastPreonboardingPage(AppPage.OptInPage.route)
        LaunchedApp.launch().await("btn_allow")

        preferences.markPreonboardingCompleted()
        LaunchedApp.launch().await("btn_scan")

        preferences.markOnboardingCompleted()
        ConfigProvider.getInstance(context).pairingClientId = "pc-client"
        val configuration = AuthorizationServiceConfiguration(Uri.parse("https://idp.example/auth"), Uri.parse("https://idp.example/token"))
        val token = TokenResponse.Builder(
            TokenRequest.Builder(configuration, "phone").setGrantType("refresh_token").setRefreshToken("r").build()
        ).setAccessToken("a").build()
        AuthStateManager.getInstance(context).updateState(AuthState().apply { update(token, null) })
        LaunchedApp.launch().await("btn_settings")
    }

    @Test
    fun welcomeLegalLinksOpenTheirPagesAndContinueOpensTheStatsOptIn() {
        val app = LaunchedApp.launch()
        val urls = EulaUrls(context)
        // The terms open in the app's own viewer, the two others in the browser.
        app.clickLink("Terms of Use")
        val viewer = shadowOf(context).nextStartedActivity
        val eula = Robolectric.buildActivity(EulaActivity::class.java, viewer).setup().get()
        assertEquals(urls.getTermsUrl(), shadowOf(eula.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        mapOf("Privacy Notice" to urls.getPrivacyUrl(), "Evaluation License" to urls.getEvaluationLicenseUrl()).forEach { (text, url) ->
            app.clickLink(text)
            val browser = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(url, browser.dataString)
        }

        app.click("btn_accept_continue")
        app.await("btn_allow")
        assertEquals(AppPage.OptInPage.route, preferences.lastPreonboardingPage)
    }

    @Test
    fun simplifiedChinesePrivacyDialogShowsTheTermsInTheViewerAndAgreeOrDisagree() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        val app = LaunchedApp.launch()
        app.clickLink("Terms and conditions")
        val viewer = shadowOf(context).nextStartedActivity
        assertEquals(EulaActivity::class.java.name, viewer.component!!.className)
        val eula = Robolectric.buildActivity(EulaActivity::class.java, viewer).setup().get()
        assertEquals(EulaUrls(context).getTermsUrl(), shadowOf(eula.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        app.click("btn_confirm")
        assertFalse(app.shows("btn_confirm"))
        assertFalse(app.activity.isFinishing)

        val refused = LaunchedApp.launch()
        refused.click("btn_dismiss")
        assertTrue(refused.activity.isFinishing)
    }

    @Test
    fun statsOptInStoresTheAnswerAndOpensThePermissionReason() {
        preferences.setLastPreonboardingPage(AppPage.OptInPage.route)
        val app = LaunchedApp.launch()
        app.click("btn_deny")
        app.await(context.getString(R.string.button_continue))
        assertFalse(AppPreferences.isReportingEnabled(context))
        assertEquals(AppPage.BasicPermissionsReasonPage.route, preferences.lastPreonboardingPage)
    }

    @Test
    fun permissionsAreAskedOneAfterAnotherWithADenialThenTheBatteryExemptionOpensConnect() {
        preferences.setLastPreonboardingPage(AppPage.BasicPermissionsReasonPage.route)
        val app = LaunchedApp.launch()
        app.click("btn_continue")
        app.await(context.getString(R.string.onboarding_permission_request_title))

        // Contacts refused; files, call log and notifications allowed, in this order.
        answerPermissions(app, contacts, granted = false)
        answerPermissions(app, media, granted = true)
        answerPermissions(app, messages, granted = true)
        answerPermissions(app, notifications, granted = true)

        answerBatteryExemption(app, granted = true)
        app.await("btn_scan")
        assertTrue(preferences.isPreonboardingCompleted)
    }

    @Test
    fun refusedBatteryExemptionOpensItsTroubleshootUntilGranted() {
        preferences.setLastPreonboardingPage(AppPage.BasicPermissionsRequestPage.route)
        shadowOf(context).grantPermissions(*(contacts + media + messages + notifications).toTypedArray())
        val app = LaunchedApp.launch()

        answerBatteryExemption(app, granted = false)
        app.await(context.getString(R.string.battery_optimizations_trouble_header))
        assertFalse(preferences.isPreonboardingCompleted)

        app.click("btn_continue")
        answerBatteryExemption(app, granted = true)
        app.await("btn_scan")
        assertTrue(preferences.isPreonboardingCompleted)
    }

    @Test
    fun connectPageScanAsksForTheCameraThenOpensTheScannerAndARefusedCameraPointsToTheSettings() {
        preferences.markPreonboardingCompleted()
        val app = LaunchedApp.launch()

        app.click("btn_scan")
        answerPermissions(app, camera, granted = false)
        app.click("OPEN SETTINGS")
        val settings = shadowOf(context).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${context.packageName}", settings.dataString)

        app.click("btn_scan")
        answerPermissions(app, camera, granted = true)
        val scanner = startedForResult(app, ConnectActivity::class.java.name)
        assertEquals("ConnectScanQr", scanner.intent.getStringExtra("ConnectPage"))
        // The scanner closed without a code: the page's choices are back.
        shadowOf(app.activity).receiveResult(scanner.intent, Activity.RESULT_CANCELED, null)
        app.await("btn_scan")
    }

    private var answered: Any? = null

    /** The system's permission dialog: the app asked for these, the person answers. */
    private fun answerPermissions(app: LaunchedApp, expected: List<String>, granted: Boolean) {
        val activity = app.activity
        repeat(20) { if (shadowOf(activity).lastRequestedPermission === answered) app.idle(250) }
        val request = shadowOf(activity).lastRequestedPermission
        answered = request
        val asked = request.requestedPermissions.toList()
        assertEquals(expected, asked)
        if (granted) shadowOf(context).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The dialog is over: the activity takes the next request (it answers one made while a
        // dialog is up at once, with nothing).
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.set(activity, false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(asked.size) { result })
        app.idle()
    }

    /** The activity of this class that the app started for a result (bounded wait). */
    private fun startedForResult(app: LaunchedApp, className: String): ShadowActivity.IntentForResult {
        // The permission dialogs were started for a result too.
        var started = shadowOf(app.activity).nextStartedActivityForResult
        repeat(40) {
            if (started?.intent?.component?.className != className) {
                app.idle(250)
                started = shadowOf(app.activity).nextStartedActivityForResult
            }
        }
        assertEquals(className, started!!.intent.component!!.className)
        return started
    }

    /** The exemption screen that BatteryOptimizationActivity stands for answers the request. */
    private fun answerBatteryExemption(app: LaunchedApp, granted: Boolean) {
        val started = startedForResult(app, BatteryOptimizationActivity::class.java.name)
        val power = context.getSystemService(PowerManager::class.java)
        shadowOf(power).setIgnoringBatteryOptimizations(context.packageName, granted)
        val code = if (granted) BatteryOptimizationActivity.RESULT_GRANTED else BatteryOptimizationActivity.RESULT_DENIED
        shadowOf(app.activity).receiveResult(started.intent, code, null)
        app.idle()
    }
}
