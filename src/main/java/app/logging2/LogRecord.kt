/*
 * Holds one log call and formats it only when getHeader is called.
 */
package app.logging2

import app.log.LogLevel
import com.taldevo.log.logger.LogFormatter
import com.taldevo.log.logger.file.writer.HeaderProvider

class LogRecord(
    private val formatter: LogFormatter,
    private val level: LogLevel,
    private val tag: String,
    private val message: String,
    private val timestamp: Long = System.currentTimeMillis()
) : HeaderProvider {

    override fun getHeader(): String {
        return formatter.format(level, tag, message, timestamp)
    }
}
