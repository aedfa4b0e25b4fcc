package appstart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errorreporting.ErrorReportingConfig
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.utils.AppInitializer
import io.sentry.Sentry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInitializerTest {
    @Test
    fun processStartSetsUpLoggingAndKeepsErrorReportsOffWithoutADsn() {
        val context: Application = ApplicationProvider.getApplicationContext()
        ShadowEnvironment.addExternalDir("sdcard")
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The user opted in, but the build carries no DSN: nothing may be sent.
        AppPreferences.setReportingEnabled(context, true)
        AppInitializer.init(context)
        AppInitializer.init(context)
        assertTrue(ErrorReportingConfig.isEnabled())
        assertFalse(Sentry.isEnabled())
        ErrorReportingConfig.setErrorReportingEnabled(context, false, "", false)
        // The app's crash handler ends the process; the test JVM keeps its own.
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}
