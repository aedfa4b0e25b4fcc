package app.log

import android.util.Log
import com.taldevo.log.logger.Logger2 as LogSink

/**
 * The app's logging facade. Records go to the sink given to [init] (the rotating log file, or a no-op
 * sink) when their level is at or above the configured one; before [init], they go to logcat.
 * Private values (names, numbers, message texts) are passed through [describe] and stay redacted
 * unless [showPrivateInfo] is switched on.
 */
object Logger2 {
    private const val TAG = "Logger2"

    @Volatile
    private var sink: LogSink? = null

    @Volatile
    private var level: LogLevel = LogLevel.Debug

    /** Whether [describe] shows private values as they are (debug builds / debug menu). */
    @JvmStatic
    @Volatile
    var privateInfoVisible: Boolean = false

    @JvmStatic
    fun init(sink: LogSink, level: LogLevel, version: String) {
        this.sink = sink
        this.level = level
        logInfo(TAG, "logging started, version $version, level $level")
    }

    private fun enabled(level: LogLevel) = level != LogLevel.Off && level.ordinal >= this.level.ordinal

    private fun write(level: LogLevel, tag: String?, message: String?) {
        if (!enabled(level)) return
        val t = tag ?: "null"
        val m = message ?: "null"
        val s = sink
        if (s == null) {
            Log.println(
                when (level) {
                    LogLevel.Trace -> Log.VERBOSE
                    LogLevel.Debug -> Log.DEBUG
                    LogLevel.Info -> Log.INFO
                    LogLevel.Warn -> Log.WARN
                    else -> Log.ERROR
                }, t, m
            )
            return
        }
        when (level) {
            LogLevel.Trace -> s.verbose(t, m)
            LogLevel.Debug -> s.debug(t, m)
            LogLevel.Info -> s.info(t, m)
            LogLevel.Warn -> s.warning(t, m)
            else -> s.error(t, m)
        }
    }

    private fun withThrowable(message: String?, throwable: Throwable?) =
        if (throwable == null) message else "$message : $throwable"

    @JvmStatic
    fun logTrace(tag: String?, message: String?) = write(LogLevel.Trace, tag, message)

    @JvmStatic
    fun logDebug(tag: String?, message: String?) = write(LogLevel.Debug, tag, message)

    @JvmStatic
    fun logInfo(tag: String?, message: String?) = write(LogLevel.Info, tag, message)

    @JvmStatic
    @JvmOverloads
    fun logWarn(tag: String?, message: String?, throwable: Throwable? = null) =
        write(LogLevel.Warn, tag, withThrowable(message, throwable))

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String?, message: String?, throwable: Throwable? = null) =
        write(LogLevel.Error, tag, withThrowable(message, throwable))

    @JvmStatic
    fun logErrorWithException(tag: String?, message: String?, throwable: Throwable?) {
        val s = sink
        if (s != null && throwable != null && enabled(LogLevel.Error)) {
            s.logErrorWithException(tag ?: "null", message ?: "null", throwable as? Exception ?: Exception(throwable))
        } else {
            logError(tag, message, throwable)
        }
    }

    @JvmStatic
    fun logWarnWithException(tag: String?, message: String?, throwable: Throwable?) {
        val s = sink
        if (s != null && throwable != null && enabled(LogLevel.Warn)) {
            s.logWarningWithException(tag ?: "null", message ?: "null", throwable as? Exception ?: Exception(throwable))
        } else {
            logWarn(tag, message, throwable)
        }
    }

    /** A key performance indicator: always logged at info level with a KPI prefix. */
    @JvmStatic
    fun logKpi(tag: String?, message: String?) = write(LogLevel.Info, tag, "KPI: $message")

    /** Logs which method called the caller. */
    @JvmStatic
    fun logFrom(tag: String?) {
        val caller = Throwable().stackTrace.getOrNull(1)
        logDebug(tag, "called from ${caller?.className}.${caller?.methodName}:${caller?.lineNumber}")
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) = logDebug(tag, message)

    @JvmStatic
    fun d(tag: String?, message: String?) = logDebug(tag, message)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, message: String?, throwable: Throwable? = null) = logError(tag, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, message: String?, throwable: Throwable? = null) = logWarn(tag, message, throwable)

    /** A private value as it may appear in a log line. */
    @JvmStatic
    fun describe(value: Any?): String = PrivateInfoRedactor.redact(value?.toString(), !privateInfoVisible)

    /** Same as [describe], for a string. */
    @JvmStatic
    fun showPrivateInfo(value: String?): String = describe(value)

    /** A whole log text that holds private values. */
    @JvmStatic
    fun markPrivate(text: String?): String = describe(text)
}
