package settings

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.permission.Permissions2
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.common.services.permissions.PermissionPrefs
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.permissions.AskPermissionRequest
import com.taldevo.proto.rpc.services.permissions.Feature
import com.taldevo.proto.rpc.services.permissions.GrantedState
import com.taldevo.proto.rpc.services.permissions.PermissionChangedEvent
import com.taldevo.proto.rpc.services.permissions.PermissionId
import com.taldevo.proto.rpc.services.permissions.RefreshPermissionRequest
import com.taldevo.proto.rpc.services.permissions.RequiredPermissionsResponse
import com.taldevo.webphone.app.mde.adhoc.AdHocPermissionsActivity
import com.taldevo.webphone.app.mde.adhoc.dialog.AdHocDialogPermissionActivity
import com.taldevo.webphone.services.PermissionsService
import com.taldevo.webrtc.apprtc.PcRpcLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Xiaomi's special SMS access: the PC's SMS request opens the ad-hoc page, whose answer comes back by messenger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdHocSmsPermissionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = PermissionPrefs(app)
    private val link = PcRpcLink()

    @After
    fun tearDown() = link.close()

    /** The session's SMS permission (DefaultSessionDependencies) served to the PC by the permissions service. */
    private fun serveSms() {
        val manager = PermissionManager(link.looper)
        manager.addPermissions(Feature.Sms.name, SessionPermissions.of(Feature.Sms, link.looper))
        val service = PermissionsService(app, manager, link.looper).also { link.register(it) }
        val started = CountDownLatch(1)
        service.addListener { started.countDown() }
        assertTrue(started.await(5, TimeUnit.SECONDS))
    }

    private fun ask(seq: Int) = link.send(seq, "permissions.Permissions.askPermission",
        AskPermissionRequest.newBuilder().setFeature(Feature.Sms).setPermissionId(PermissionId.ReadSms).build())

    /** The page the request opened (on the session's thread). */
    private fun opened(): Intent {
        repeat(250) { shadowOf(app).nextStartedActivity?.let { return it }; Thread.sleep(20) }
        throw AssertionError("no page opened")
    }

    private fun grantSms() = shadowOf(app).grantPermissions(*Permissions2.INSTANCE.sms().toTypedArray())

    /** The SMS permission's state as the PC reads it after a refresh. */
    private fun smsState(): GrantedState {
        link.call(8, "permissions.Permissions.refreshPermission", RefreshPermissionRequest.newBuilder().setFeature(Feature.Sms).build())
        return RequiredPermissionsResponse.parseFrom(link.call(9, "permissions.Permissions.getRequiredPermissions", Empty.getDefaultInstance()).payload)
            .requiredPermissionsList.single().permissionsList.single().granted
    }

    @Test
    fun pcsSmsRequestOpensTheSpecialSmsPageOnAXiaomiAndHearsTheGrant() {
        serveSms()
        // Another phone: the system's SMS permission is asked, and the PC hears that the request is shown.
        ask(1)
        assertEquals(1, link.response().seq)
        assertEquals(AdHocDialogPermissionActivity::class.java.name, opened().component!!.className)

        // A Xiaomi with special SMS access, the system's SMS permissions granted: the ad-hoc page asks for the rest.
        prefs.setXiaomiWithSpecialSms(true)
        grantSms()
        link.send(2, "permissions.Permissions.registerEventOnPermissionStateChanged", Empty.getDefaultInstance())
        ask(3)
        val request = opened()
        assertEquals(AdHocPermissionsActivity::class.java.name, request.component!!.className)
        assertEquals("AdHocMessagesXiaomi", request.getStringExtra("AdHocPage"))

        val controller = Robolectric.buildActivity(AdHocPermissionsActivity::class.java, request).setup()
        val screen = SettingsScreen(controller)
        screen.click("btn_continue")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(controller.get().isFinishing)
        val change = PermissionChangedEvent.parseFrom(link.response().also { assertEquals(2, it.seq) }.payload)
        assertEquals(PermissionId.ReadSms, change.permissionId)
        assertEquals(GrantedState.Granted, change.granted)
        screen.close()
    }

    @Test
    fun skippingThePageAnswersNothingAndKeepsSmsRejected() {
        serveSms()
        prefs.setXiaomiWithSpecialSms(true)
        grantSms()
        ask(1)
        val controller = Robolectric.buildActivity(AdHocPermissionsActivity::class.java, opened()).setup()
        val screen = SettingsScreen(controller)
        screen.click("btn_back")

        assertTrue(controller.get().isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The granted SMS permissions count only once the special access was asked for.
        assertEquals(GrantedState.Rejected, smsState())
        screen.close()
    }
}
