package appstart

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.errorreporting.ErrorReportingConfig
import app.log.LogLevel
import app.log.Logger2
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.TestWebPhoneApplication
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateState
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType
import com.taldevo.webphone.app.mde.feed.logic.sw_update.toBadge
import com.taldevo.webphone.backend.StandInSession
import com.taldevo.webphone.config.ConfigProvider
import io.sentry.Sentry
import nooplog.NoOpLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Application the manifest names, created as Android creates it: onCreate's start thread runs
 * through the first-launch report, analytics, install id, sounds, cache clearing, the update check
 * and the BLE start. The user opted in to error reports, but the build carries no DSN: nothing may
 * be sent. The app's URL setting points at the backend stand-in, which has a recommended update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationStartTest.OptedInApplication::class)
class ApplicationStartTest {
    /**
     * Robolectric lacks the external media directory that the app's logging set-up needs; the app's
     * crash handler would end the test JVM; Compose's frames are released as for every test.
     */
    open class StartingApplication : WebPhoneApplication() {
        override fun onCreate() {
            ShadowEnvironment.addExternalDir("sdcard")
            TestWebPhoneApplication.releaseComposeFrames()
            super.onCreate()
            Thread.setDefaultUncaughtExceptionHandler(TestWebPhoneApplication.PRINTING_HANDLER)
        }
    }

    class OptedInApplication : StartingApplication() {
        override fun onCreate() {
            AppPreferences.setReportingEnabled(this, true)
            StandInSession.pointedAtStandIn(this).setVersionStatus("Recommended")
            // Process-wide: an earlier test may have left a state.
            SwUpdateObserver.onUpdateState(null)
            super.onCreate()
        }
    }

    @After
    fun tearDown() {
        // Logger2 is process-wide.
        Logger2.init(NoOpLogger(), LogLevel.Info, "test")
    }

    @Test
    fun manifestApplicationRunsItsStartThreadToTheEnd() {
        val app = ApplicationProvider.getApplicationContext<WebPhoneApplication>()
        assertSame(app, WebPhoneApplication.instance)
        Thread.getAllStackTraces().keys
            .filter { t -> t.stackTrace.any { it.className.startsWith(WebPhoneApplication::class.java.name) } }
            .forEach { it.join(30_000) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AppPreferences.getUniqueInstallId(app), app.installId)
        assertTrue(ErrorReportingConfig.isEnabled())
        assertFalse(Sentry.isEnabled())

        // The start's update check (a coroutine of its own) stores the backend's answer for this
        // version, then publishes it to the feed and settings.
        val deadline = System.currentTimeMillis() + 30_000
        while (SwUpdateObserver.swUpdateState.latestValue == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(SwUpdateState.Recommended, SwUpdateObserver.swUpdateState.latestValue)
        assertEquals(UpdateType.Recommended, SwUpdateState.Recommended.toBadge())
        val config = ConfigProvider.getInstance(app)
        assertEquals("Recommended", config.lastAppUpdateState)
        assertEquals("20.30.8495", config.lastAppUpdateVersion)
    }
}
