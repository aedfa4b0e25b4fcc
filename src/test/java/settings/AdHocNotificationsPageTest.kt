package settings

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.taldevo.proto.rpc.services.permissions.Feature
import com.taldevo.webphone.app.mde.adhoc.AdHocPermissionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * On a Xiaomi with MIUI's auto-start page, the PC's request for notification access opens the
 * ad-hoc notifications page, whose two steps open the auto-start and notification-access settings.
 */
@RunWith(RobolectricTestRunner::class)
class AdHocNotificationsPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun notificationAccessOnXiaomiGoesThroughTheAdHocPage() {
        ShadowBuild.setManufacturer("Xiaomi")
        val autoStart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(autoStart)
        shadowOf(app.packageManager).addIntentFilterForActivity(autoStart, IntentFilter(Intent.ACTION_MAIN))
        val request = SessionPermissions.request(SessionPermissions.of(Feature.Notifications).single())
        assertEquals(AdHocPermissionsActivity::class.java.name, request.component!!.className)
        val controller = Robolectric.buildActivity(AdHocPermissionsActivity::class.java, request).setup()
        val activity = controller.get()
        val screen = SettingsScreen(controller)
        // The steps' titles are shown in capitals.
        screen.click("ALLOW AUTO-START")
        assertEquals(autoStart, shadowOf(app).nextStartedActivity.component)
        assertFalse(activity.isFinishing)

        screen.click("ALLOW NOTIFICATION ACCESS")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
        screen.close()
    }
}
