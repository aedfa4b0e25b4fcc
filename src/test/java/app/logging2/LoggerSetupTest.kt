package app.logging2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.log.LogLevel
import app.log.Logger2
import app.logging.LogFiles
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import nooplog.NoOpLogger
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** The app's logger set-up as AppInitializer does it: LoggerFactory.create on LogFiles' logs folder, then Logger2.init. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerSetupTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Logger2 is process-wide: later tests must not write into these files.
        Logger2.init(NoOpLogger(), LogLevel.Info, "test")
    }

    private fun setUp(level: LogLevel): Pair<FileBackedLogger, File> {
        ShadowEnvironment.addExternalDir("sdcard")
        val logsDir = LogFiles(context).logsDir
        logsDir.deleteRecursively()
        val logger = LoggerFactory(context).create(logsDir, true)
        Logger2.init(logger, level, "20.30.8495")
        return logger to logsDir
    }

    private fun logText(logger: FileBackedLogger, logsDir: File, expected: String): String {
        logger.flush()
        var text = ""
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            text = logsDir.listFiles().orEmpty().filter { it.name.startsWith("log_") }.joinToString("") { it.readText() }
            if (text.contains(expected)) break
            Thread.sleep(50)
        }
        return text
    }

    @Test
    fun logDebugLineReachesTheRotatingLogFile() {
        val (logger, logsDir) = setUp(LogLevel.Debug)

        Logger2.logDebug("SetupTest", "hello file")

        val text = logText(logger, logsDir, "hello file")
        val line = text.lines().single { it.contains("hello file") }
        assertTrue(line, Regex("""\d\d-\d\d-\d{4} \d\d:\d\d:\d\d\.\d{3} : \d+ : .* : D : SetupTest : hello file""").matches(line))
        assertEquals(1, logsDir.listFiles()!!.count { it.name.startsWith("log_") && it.name.endsWith(".txt") })
    }

    @Test
    fun levelsBelowTheConfiguredOneStayOutAndExceptionsKeepTheirLevel() {
        val (logger, logsDir) = setUp(LogLevel.Info)

        Logger2.logDebug("SetupTest", "not written")
        Logger2.logWarnWithException("SetupTest", "careful", IllegalStateException("w"))
        Logger2.logErrorWithException("SetupTest", "failed", IllegalStateException("e"))
        Logger2.logInfo("SetupTest", "written")

        val text = logText(logger, logsDir, "written")
        assertFalse(text.contains("not written"))
        assertTrue(text, text.contains(" : W : SetupTest : careful : w\n"))
        assertTrue(text, text.contains(" : E : SetupTest : failed : e\n"))
    }

    @Test
    fun describedPrivateValuesReachTheFileRedacted() {
        val (logger, logsDir) = setUp(LogLevel.Debug)
        Logger2.privateInfoVisible = false

        Logger2.logDebug("SetupTest", "sms to ${Logger2.describe("+4915112345678")} sent")

        val text = logText(logger, logsDir, " sent")
        assertTrue(text, text.contains("sms to <private len=14 "))
        assertFalse(text.contains("12345678"))
    }
}
