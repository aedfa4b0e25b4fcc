/*
 * Builds a FileBackedLogger: a formatter from process info and a default config, a rotating or
 * single-file provider for the target directory, and an AsyncFileWriter on that provider.
 */
package app.logging2

import android.content.Context
import app.log.LogLevel
import com.taldevo.log.logger.LogFormatter
import com.taldevo.log.logger.LogFormatterConfig
import com.taldevo.log.logger.ProcessInfoProvider
import com.taldevo.log.logger.file.provider.BaseLogFileProvider
import com.taldevo.log.logger.file.provider.RotationLogFileConfig
import com.taldevo.log.logger.file.provider.RotationLogFileProvider
import com.taldevo.log.logger.file.provider.SingleLogFileConfig
import com.taldevo.log.logger.file.provider.SingleLogFileProvider
import com.taldevo.log.logger.file.writer.AsyncFileWriter
import java.io.File

class LoggerFactory(
    private val context: Context
) {
    fun create(
        targetDirectory: File,
        rotating: Boolean = true
    ): FileBackedLogger {
        val processInfoProvider = ProcessInfoProvider(context)
        val formatter = LogFormatter(
            processInfoProvider,
            LogFormatterConfig()
        )
        // Each call builds a new provider and writer, so two loggers created for the same
        // directory do not share a writer.
        val provider = createProvider(rotating, targetDirectory)
        val writer = AsyncFileWriter(provider)
        return FileBackedLogger(
            formatter,
            writer,
            LogLevel.Debug
        )
    }

    /**
     * The file argument is the target directory passed to create, not a single log file.
     */
    private fun createProvider(
        rotating: Boolean,
        file: File
    ): BaseLogFileProvider {
        // Both branches use the same prefix and file count, and only the rotating branch also gets
        // ROTATION_COUNT.
        return if (rotating) {
            RotationLogFileProvider(
                RotationLogFileConfig(
                    FILE_PREFIX,
                    file,
                    MAX_FILE_COUNT,
                    ROTATION_COUNT
                )
            )
        } else {
            SingleLogFileProvider(
                SingleLogFileConfig(
                    FILE_PREFIX,
                    file,
                    MAX_FILE_COUNT
                )
            )
        }
    }

    /**
     * These are public constants, so they are readable from outside the class.
     */
    companion object {
        const val MAX_FILE_COUNT: Int = 10
        const val ROTATION_COUNT: Int = 5
        const val FILE_PREFIX: String = "log_"
    }
}
