package appstart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errorreporting.ErrorReportingConfig
import app.log.LogLevel
import app.log.Logger2
import app.logging.DebugLogger
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.utils.AppInitializer
import io.sentry.Sentry
import nooplog.NoOpLogger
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
        // File logging (tested with the logging set-up) would leave a writer running past the test.
        DebugLogger(context).isDebugEnabled = false
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The user opted in, but the build carries no DSN: nothing may be sent.
        AppPreferences.setReportingEnabled(context, true)
        AppInitializer.init(context)
        AppInitializer.init(context)
        assertTrue(ErrorReportingConfig.isEnabled())
        assertFalse(Sentry.isEnabled())
        ErrorReportingConfig.setErrorReportingEnabled(context, false, "", false)
        // The app's crash handler ends the process and Logger2 is process-wide: later tests keep
        // the test JVM's own handler and write into no log file of this one.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        Logger2.init(NoOpLogger(), LogLevel.Info, "test")
    }
}
