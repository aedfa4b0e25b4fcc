/*
 * Sends each log call to Android logcat, and sends calls at or above a minimum level to a file
 * writer as a LogRecord. Each level method first calls writeRecord with its level and then calls
 * the matching Log function. The exception variants add exception.message to the text, which
 * prints "null" when there is none, and pass it through the plain level method. flush is the only
 * way to push the writer's buffered output.
 */
package app.logging2

import android.util.Log
import app.log.LogLevel
import com.taldevo.log.logger.LogFormatter
import com.taldevo.log.logger.Logger2
import com.taldevo.log.logger.file.writer.LogFileWriter

class FileBackedLogger(
    private val formatter: LogFormatter,
    private val writer: LogFileWriter,
    private val level: LogLevel = LogLevel.Trace
) : Logger2 {

    // Records below the configured level go only to logcat, not to the file.
    private fun writeRecord(level: LogLevel, tag: String, message: String) {
        // This compares enum ordinals, so the result depends on the order in which LogLevel
        // declares its constants.
        if (level.ordinal >= this.level.ordinal) {
            writer.setHeaderProvider(LogRecord(formatter, level, tag, message))
        }
    }

    override fun logErrorWithException(tag: String, message: String, exception: Exception) {
        error(tag, "$message : ${exception.message}")
        // error has already sent the text to logcat, so logcat gets a second line here with the
        // stack trace; the file never gets the trace.
        Log.e(tag, message, exception)
    }

    override fun logWarningWithException(tag: String, message: String, exception: Exception) {
        warning(tag, "$message : ${exception.message}")
        Log.w(tag, message, exception)
    }

    override fun debug(tag: String, message: String) {
        writeRecord(LogLevel.Debug, tag, message)
        Log.d(tag, message)
    }

    override fun error(tag: String, message: String) {
        writeRecord(LogLevel.Error, tag, message)
        Log.e(tag, message)
    }

    fun flush() {
        writer.flush()
    }

    override fun info(tag: String, message: String) {
        writeRecord(LogLevel.Info, tag, message)
        Log.i(tag, message)
    }

    override fun verbose(tag: String, message: String) {
        writeRecord(LogLevel.Trace, tag, message)
        Log.v(tag, message)
    }

    override fun warning(tag: String, message: String) {
        writeRecord(LogLevel.Warn, tag, message)
        Log.w(tag, message)
    }
}
