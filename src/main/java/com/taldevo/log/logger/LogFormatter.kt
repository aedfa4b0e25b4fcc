/*
 * Turns one log entry into a single text line. format builds an optional prefix from the time,
 * process id, process name and a one-letter level, each switched on or off by LogFormatterConfig.
 * It then appends the tag and message, joins the parts with " : " and ends the line with a
 * newline.
 */
package com.taldevo.log.logger

import app.log.LogLevel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogFormatter(
    private val processInfo: ProcessInfoProvider,
    private val config: LogFormatterConfig
) {
    companion object {
        const val DATE_PATTERN = "dd-MM-yyy HH:mm:ss.SSS"
        const val SEPARATOR = " : "
    }

    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())

    private fun LogLevel.level() = when (this) {
        LogLevel.Trace -> "V"
        LogLevel.Debug -> "D"
        LogLevel.Info -> "I"
        LogLevel.Warn -> "W"
        LogLevel.Error -> "E"
        LogLevel.Off -> ""
    }

    /**
     * Example: with only pid 123 and level Debug enabled, "" becomes "123", then "123 : D", and
     * the final empty append gives "123 : D : ". With every part disabled the prefix stays "".
     */
    private fun buildMessagePrefix(level: LogLevel, timestamp: Long) =
        ""
            .appendIf(config.includeTime, formatTimestamp(timestamp))
            .appendIf(config.includePId, processInfo.getPid().toString())
            .appendIf(config.includePName, processInfo.getProcessName())
            .appendIf(config.includeLevel, level.level())
            .appendIf(true, "") // Ends a non-blank prefix with the separator

    /**
     * A blank receiver takes other without a separator, so the first enabled part never gets a
     * leading " : ".
     */
    private fun String.appendIf(condition: Boolean, other: String): String {
        return when {
            !condition -> this
            this.isBlank() -> other
            else -> "$this$SEPARATOR$other"
        }
    }

    private fun formatTimestamp(timestamp: Long): String {
        return dateFormat.format(Date(timestamp))
    }

    fun format(level: LogLevel, tag: String, message: String, timestamp: Long): String {
        val messagePrefix = buildMessagePrefix(level, timestamp)
        return "$messagePrefix$tag$SEPARATOR$message\n"
    }
}
