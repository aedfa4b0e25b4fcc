package nooplog

import com.taldevo.log.logger.Logger2

/**
 * The sink used when file logging is off: every record is dropped.
 */
class NoOpLogger : Logger2 {
    override fun verbose(tag: String, message: String) {}

    override fun debug(tag: String, message: String) {}

    override fun info(tag: String, message: String) {}

    override fun warning(tag: String, message: String) {}

    override fun error(tag: String, message: String) {}

    override fun logErrorWithException(tag: String, message: String, exception: Exception) {}

    override fun logWarningWithException(tag: String, message: String, exception: Exception) {}
}
