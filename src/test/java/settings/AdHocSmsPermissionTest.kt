package settings

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsEventSender
import app.messaging.MessengerPermissionClient
import app.messaging.MessengerResultUpdate
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.common.services.permissions.PermissionPrefs
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.webphone.app.mde.adhoc.special.messages.SpecialSmsPermissionEvent
import com.taldevo.webphone.app.mde.adhoc.special.messages.SpecialSmsPermissionViewModel
import com.taldevo.webphone.permissions.XiaomiSmsPermission
import launcher.ConnectionBridge
import launcher.ForegroundLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Xiaomi's special SMS access: the PC's request opens the ad-hoc page, whose answer comes back by messenger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdHocSmsPermissionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val launched = mutableListOf<Intent>()
    private val foregroundLauncher = object : ForegroundLauncher {
        override fun launch(intent: Intent) {
            launched.add(intent)
        }

        override fun hide() {}
    }
    private val sms = object : PermissionManager.BasePermission(app, arrayOf(Manifest.permission.READ_SMS), "sms") {
        override fun getId() = "Sms"
        override fun getPriority() = PermissionManager.Requirement.Mandatory
        override fun request(onRequestFinished: PermissionManager.Callback) = onRequestFinished.call()
        override fun observe(onPermissionChanged: PermissionManager.Callback?) {}
        override fun release() {}
    }
    private val prefs = PermissionPrefs(app)
    private val client = MessengerPermissionClient(Looper.getMainLooper(), foregroundLauncher) { Intent("AdHocMessagesXiaomi") }
    private val permission = XiaomiSmsPermission(Looper.getMainLooper(), sms, prefs, client)

    private fun page(intent: Intent, onFinish: () -> Unit) = SpecialSmsPermissionViewModel(
        AnalyticsEventSender(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null } as AnalyticsSink
        ),
        ConnectionBridge(app),
        MessengerResultUpdate(intent),
        prefs,
        onFinish,
    )

    @Test
    fun thePageOpensTheSmsAccessSettingsAndReportsTheGrantBack() {
        prefs.setXiaomiWithSpecialSms(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        // Granted SMS permissions don't count until the special access was asked for.
        assertEquals(PermissionManager.GrantState.Rejected, permission.checkState())
        var changed = 0
        permission.observe { changed++ }
        permission.request { }
        shadowOf(Looper.getMainLooper()).idle()

        val request = launched.single()
        var finished = false
        page(request) { finished = true }.onEvent(SpecialSmsPermissionEvent.RequestPermissionsEvent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(finished)
        assertEquals(1, changed)
        assertEquals(PermissionManager.GrantState.Granted, permission.checkState())
    }

    @Test
    fun skippingThePageAnswersNothingAndKeepsSmsRejected() {
        prefs.setXiaomiWithSpecialSms(true)
        var changed = 0
        permission.observe { changed++ }
        permission.request { }
        shadowOf(Looper.getMainLooper()).idle()

        var finished = false
        page(launched.single()) { finished = true }.onEvent(SpecialSmsPermissionEvent.SkipEvent)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(finished)
        assertEquals(0, changed)
        assertEquals(PermissionManager.GrantState.Rejected, permission.checkState())
        // Without the regular permission the page is still reached after the system prompt.
        assertEquals("Sms", MessengerResultUpdate(launched.single()).getFeatureId())
    }
}
