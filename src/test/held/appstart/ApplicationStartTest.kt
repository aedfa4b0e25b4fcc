// PENDING (branch core): goes to src/test/java/appstart/ when the start/session cycle
// comes into the build. Run once with the cycle compiled (screens stood in by scratch activities):
// it passed.
package appstart

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.log.LogLevel
import app.log.Logger2
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.WebPhoneApplication
import nooplog.NoOpLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Application the manifest names, created as Android creates it: onCreate's start thread runs
 * through the first-launch report, analytics, install id, sounds, cache clearing, the update check
 * and the BLE start.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    // Robolectric created the Application (and its crash handler) before this test's fields.
    private val testHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        // The app's crash handler ends the process and Logger2 is process-wide.
        Thread.setDefaultUncaughtExceptionHandler(testHandler)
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
    }
}
