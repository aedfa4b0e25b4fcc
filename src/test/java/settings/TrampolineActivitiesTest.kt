package settings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.taldevo.battery_optimization.BatteryOptimizationActivity
import com.taldevo.battery_optimization.BatteryOptimizationLauncher
import com.taldevo.battery_optimization.BatteryOptimizationState
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.overlay.OverlayAccessChecker
import com.taldevo.overlay.OverlayActivity
import com.taldevo.webphone.permissions.OverlayPermission
import launcher.ForegroundLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        val launched = mutableListOf<Intent>()
        var hidden = 0
        val foregroundLauncher = object : ForegroundLauncher {
            override fun launch(intent: Intent) {
                launched.add(intent)
            }

            override fun hide() {
                hidden++
            }
        }
        ShadowSettings.setCanDrawOverlays(false)
        val permission = OverlayPermission(
            app, foregroundLauncher, "Overlay", Looper.getMainLooper(), PermissionManager.Requirement.Optional
        )
        var changed = 0
        permission.observe { changed++ }
        permission.request { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionManager.GrantState.Rejected, permission.checkState())

        // The trampoline the launcher starts opens the system overlay page.
        assertEquals(OverlayActivity::class.java.name, launched.single().component!!.className)
        val trampoline = Robolectric.buildActivity(OverlayActivity::class.java, launched.single()).create()
        assertTrue(trampoline.get().isFinishing)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(Looper.getMainLooper()).idleFor(OverlayAccessChecker.CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS)
        assertEquals(1, changed)
        assertEquals(1, hidden)
        assertEquals(PermissionManager.GrantState.Granted, permission.checkState())
    }
}
