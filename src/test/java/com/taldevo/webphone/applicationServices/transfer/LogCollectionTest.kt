package com.taldevo.webphone.applicationServices.transfer

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.log.LogLevel
import app.log.Logger2
import app.logging.LogFiles
import app.transfer.TransferDirectories
import java.io.File
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import nooplog.NoOpLogger
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** "Send logs": with file logging on, the log files are zipped and handed out as a FileProvider URI. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogCollectionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // No file logger of an earlier test may write into the logs folder meanwhile.
        Logger2.init(NoOpLogger(), LogLevel.Info, "test")
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @Test
    fun logFilesAreZippedBehindAContentUri() {
        val logsDir = LogFiles(context).logsDir.apply { deleteRecursively(); mkdirs() }
        logsDir.resolve("log_1.txt").writeText("first\n")
        logsDir.resolve("log_2.txt").writeText("second\n")

        val uri = TransferFilesProviderFactory.createFilesProvider(context).compressedFilesUri

        assertEquals("content", uri.scheme)
        assertEquals("com.intel.mde.fileprovider", uri.authority)
        // The provider's path ends in the transfer logs cache, where the zip was written.
        assertEquals("logs", uri.pathSegments.dropLast(1).last())
        val zipFile = File(TransferDirectories.logsDirectory(context).tempDirectory, uri.lastPathSegment!!)
        val entries = sortedMapOf<String, String>()
        ZipInputStream(zipFile.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes().decodeToString() }
        }
        assertEquals(mapOf("log_1.txt" to "first\n", "log_2.txt" to "second\n"), entries)
    }

    @Test
    fun noLogFilesGiveAnEmptyUri() {
        LogFiles(context).logsDir.deleteRecursively()

        assertEquals(Uri.EMPTY, TransferFilesProviderFactory.createFilesProvider(context).compressedFilesUri)
    }
}
