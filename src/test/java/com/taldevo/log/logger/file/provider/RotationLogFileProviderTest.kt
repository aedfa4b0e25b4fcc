package com.taldevo.log.logger.file.provider

import android.app.Application
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RotationLogFileProviderTest {

    @Test
    fun fullFileRotatesAndOldestGoesAtTheLimit() {
        val dir = Files.createTempDirectory("logs").toFile()
        File(dir, "foreign.bin").writeText("x")
        val provider = RotationLogFileProvider(RotationLogFileConfig("log_", dir, maxFileSizeInMb = 1, maxNumberOfFiles = 2))

        val first = provider.findLatestFile()!!
        assertFalse(File(dir, "foreign.bin").exists())
        assertEquals(first, provider.findLatestFile())

        val names = mutableSetOf(first.name)
        repeat(3) {
            provider.findLatestFile()!!.writeBytes(ByteArray(1024 * 1024))
            Thread.sleep(5)
            val next = provider.findLatestFile()!!
            assertNotEquals(names.last(), next.name)
            names += next.name
            assertEquals(2, dir.listFiles()!!.size)
        }
        assertFalse(File(dir, first.name).exists())
    }
}
