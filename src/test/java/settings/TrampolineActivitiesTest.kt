package settings

import android.app.AppOpsManager
import android.app.Application
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.taldevo.battery_optimization.BatteryOptimizationActivity
import com.taldevo.battery_optimization.BatteryOptimizationLauncher
import com.taldevo.battery_optimization.BatteryOptimizationState
import com.taldevo.bluetooth.BluetoothEnableActivity
import com.taldevo.webphone.services.bluetooth.LauncherFactory
import com.taldevo.common.services.controllers.DisplayPowerController
import com.taldevo.common.services.input.accessibility.InputService
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.notification.NotificationsActivity
import com.taldevo.overlay.OverlayAccessChecker
import com.taldevo.overlay.OverlayActivity
import com.taldevo.proto.rpc.services.permissions.Feature
import com.taldevo.system_settings.SystemSettingsActivity
import com.taldevo.utils_internal.input.DismissKeyguardActivity
import com.taldevo.webphone.permissions.AccessibilityPermission
import com.taldevo.webphone.permissions.AccessibilityPermissionRequestActivity
import com.taldevo.webphone.permissions.OverlayPermission
import com.taldevo.webphone.permissions.bluetooth.BluetoothPermissionActivity
import com.taldevo.webphone.services.notifications.NotificationListenerService
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemProperties

/** The system-permission trampolines, each started as the code that asks for its permission starts it. */
@RunWith(RobolectricTestRunner::class)
class TrampolineActivitiesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun batteryExemptionActivityReportsTheGrantBackToTheLauncher() {
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val launcher = BatteryOptimizationLauncher(caller.get(), app, BatteryOptimizationState(app))
        caller.start().resume()
        var granted: Boolean? = null
        launcher.launch { granted = it }

        val request = shadowOf(caller.get()).nextStartedActivityForResult
        assertEquals(BatteryOptimizationActivity::class.java.name, request.intent.component!!.className)
        val trampoline = Robolectric.buildActivity(BatteryOptimizationActivity::class.java, request.intent)
            .create().start().resume()
        // Not exempt yet: the system exemption screen is opened.
        val settings = shadowOf(trampoline.get()).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.action)

        // The user allows it and comes back.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
        trampoline.pause().resume()
        assertTrue(trampoline.get().isFinishing)
        val result = shadowOf(trampoline.get()).resultCode
        assertEquals(BatteryOptimizationActivity.RESULT_GRANTED, result)

        shadowOf(caller.get()).receiveResult(request.intent, result, null)
        assertEquals(true, granted)
    }

    @Test
    fun overlayRequestOpensTheSettingsAndReportsTheGrant() {
        ShadowSettings.setCanDrawOverlays(false)
        val permission = SessionPermissions.of(Feature.Mirroring).single { it is OverlayPermission }
        var changed = 0
        permission.observe { changed++ }
        val request = SessionPermissions.request(permission)
        assertEquals(PermissionManager.GrantState.Rejected, permission.checkState())

        // The trampoline the launcher starts opens the system overlay page.
        assertEquals(OverlayActivity::class.java.name, request.component!!.className)
        val trampoline = Robolectric.buildActivity(OverlayActivity::class.java, request).create()
        assertTrue(trampoline.get().isFinishing)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(Looper.getMainLooper()).idleFor(OverlayAccessChecker.CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS)
        assertEquals(1, changed)
        assertEquals(PermissionManager.GrantState.Granted, permission.checkState())
    }

    @Test
    fun onMiuiTheOverlayRequestOpensTheAppPermissionEditor() {
        ShadowBuild.setManufacturer("Xiaomi")
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14")
        val request = SessionPermissions.request(SessionPermissions.of(Feature.Mirroring).single { it is OverlayPermission })
        Robolectric.buildActivity(OverlayActivity::class.java, request).create()
        val editor = shadowOf(app).nextStartedActivity
        assertEquals("com.miui.permcenter.permissions.PermissionsEditorActivity", editor.component!!.className)
        assertEquals(app.packageName, editor.getStringExtra("extra_pkgname"))
    }

    @Test
    fun notificationAccessOpensTheListenerSettingsAtTheAppsServiceAndReportsTheGrant() {
        val permission = SessionPermissions.of(Feature.Notifications).single()
        var changed = 0
        permission.observe { changed++ }
        val request = SessionPermissions.request(permission)
        assertEquals(NotificationsActivity::class.java.name, request.component!!.className)
        val trampoline = Robolectric.buildActivity(NotificationsActivity::class.java, request).create().get()
        assertTrue(trampoline.isFinishing)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.action)
        assertEquals(app.packageName + "/" + NotificationListenerService::class.java.name,
            settings.getStringExtra(":settings:fragment_args_key"))

        // The user allows the listener: the system adds it to the enabled listeners and tells observers.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            app.packageName + "/" + NotificationListenerService::class.java.name)
        app.contentResolver.notifyChange(Settings.Secure.getUriFor("enabled_notification_listeners"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, changed)
        assertEquals(PermissionManager.GrantState.Granted, permission.checkState())
        permission.release()
    }

    @Test
    fun writeSettingsAndAccessibilityOpenTheirSystemPagesAndReportTheGrant() {
        val writeSettings = SessionPermissions.of(Feature.Rotation).single()
        var writeChanged = 0
        writeSettings.observe { writeChanged++ }
        val writeRequest = SessionPermissions.request(writeSettings)
        Robolectric.buildActivity(SystemSettingsActivity::class.java, writeRequest).create()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        // The user allows it: the system changes the app-op, which the permission watches.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode("android:write_settings", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        assertEquals(1, writeChanged)
        assertEquals(PermissionManager.GrantState.Granted, writeSettings.checkState())

        val accessibility = SessionPermissions.of(Feature.Mirroring).single { it is AccessibilityPermission }
        var accessibilityChanged = 0
        accessibility.observe { accessibilityChanged++ }
        val request = SessionPermissions.request(accessibility)
        assertEquals(AccessibilityPermissionRequestActivity::class.java.name, request.component!!.className)
        val trampoline = Robolectric.buildActivity(AccessibilityPermissionRequestActivity::class.java, request).create().get()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(trampoline).nextStartedActivityForResult.intent.action)
        // The user turns the service on: the system binds it, and it connects.
        val service = Robolectric.buildService(InputService::class.java).create()
        InputService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, accessibilityChanged)
        assertEquals(PermissionManager.GrantState.Granted, accessibility.checkState())
        service.destroy()
        accessibility.release()
    }

    @Test
    fun bluetoothEnableRequestOpensTheSystemAsk() {
        LauncherFactory(app).createBluetoothLauncher().requestEnable()
        val request = shadowOf(app).nextStartedActivity
        assertEquals(BluetoothEnableActivity::class.java.name, request.component!!.className)
        val trampoline = Robolectric.buildActivity(BluetoothEnableActivity::class.java, request).create().get()
        assertTrue(trampoline.isFinishing)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).nextStartedActivity.action)
        // The answer reaches the PC as the adapter's state change (BluetoothServiceTest).
    }

    @Test
    fun discoverabilityIsAskedForTenMinutesAndTheAnswerReportedBack() {
        val permission = SessionPermissions.of(Feature.BtPairing).single()
        var changed = 0
        permission.observe { changed++ }
        val request = SessionPermissions.request(permission)
        val trampoline = Robolectric.buildActivity(BluetoothPermissionActivity::class.java, request).create().get()
        val ask = shadowOf(trampoline).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, ask.intent.action)
        assertEquals(600, ask.intent.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0))

        // The system answers with the duration granted.
        shadowOf(trampoline).receiveResult(ask.intent, 600, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(trampoline.isFinishing)
        assertEquals(1, changed)
    }

    @Test
    fun wakingForThePcDismissesTheKeyguardAndReportsBack() {
        val keyguard = shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
        keyguard.setKeyguardLocked(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(false)
        var unlocked = false
        DisplayPowerController(app, Looper.getMainLooper()).wakeAndUnlock { unlocked = true }

        val request = shadowOf(app).nextStartedActivity
        val trampoline = Robolectric.buildActivity(DismissKeyguardActivity::class.java, request).setup()
        keyguard.setKeyguardLocked(false)
        // It finishes itself 100 ms after showing; the system then destroys it.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertTrue(trampoline.get().isFinishing)
        trampoline.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(unlocked)
    }

    @Test
    fun wakingWithTheScreenOnDismissesASwipeKeyguard() {
        // a keyguard without PIN, pattern or password
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(true)
        var unlocked = false
        DisplayPowerController(app, Looper.getMainLooper()).wakeAndUnlock { unlocked = true }

        assertEquals(DismissKeyguardActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // the callback waits for the keyguard to go
        assertFalse(unlocked)
    }
}
