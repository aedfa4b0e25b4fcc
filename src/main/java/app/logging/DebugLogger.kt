package app.logging

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes the debug settings of logging: whether log lines are saved to the rotating log
 * files (on unless switched off in the debug menu) and whether trace events are written (off
 * unless switched on). The values are read at process start, so a change applies after a restart.
 */
class DebugLogger(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Saving log lines to files. */
    var isDebugEnabled: Boolean
        get() = preferences.getBoolean(FILE_LOGGING_KEY, true)
        set(value) {
            // commit, not apply: the debug menu kills the process right after setting a value.
            preferences.edit().putBoolean(FILE_LOGGING_KEY, value).commit()
        }

    /** Writing trace events. */
    var isVerboseEnabled: Boolean
        get() = preferences.getBoolean(TRACING_KEY, false)
        set(value) {
            preferences.edit().putBoolean(TRACING_KEY, value).commit()
        }

    fun isFileLoggingEnabled(): Boolean = isDebugEnabled

    fun isTracingEnabled(): Boolean = isVerboseEnabled

    /** Whether the log files hold the app's logs, so that collecting logs takes those files. */
    fun isEnabled(): Boolean = isFileLoggingEnabled()

    companion object {
        private const val PREFERENCES_NAME = "debug_logger"
        private const val FILE_LOGGING_KEY = "file_logging_enabled"
        private const val TRACING_KEY = "tracing_enabled"
    }
}
