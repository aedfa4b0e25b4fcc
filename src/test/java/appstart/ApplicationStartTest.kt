package appstart

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.errorreporting.ErrorReportingConfig
import app.log.LogLevel
import app.log.Logger2
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.TestWebPhoneApplication
import com.taldevo.webphone.WebPhoneApplication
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
 * be sent.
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
    }
}
