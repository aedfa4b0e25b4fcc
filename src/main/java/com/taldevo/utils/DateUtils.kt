package com.taldevo.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers in the device's time zone.
 */
object DateUtils {
    private const val DATE_PATTERN = "yyyy-MM-dd"
    private const val DATE_TIME_STAMP_PATTERN = "yyyyMMdd_HHmmss"

    /** A time stamp for file names, e.g. 20240131_235959. */
    @JvmStatic
    fun formatDateTimeStamp(millis: Long): String =
        SimpleDateFormat(DATE_TIME_STAMP_PATTERN, Locale.US).format(Date(millis))

    /** The day of [millis], e.g. 2024-01-31. */
    @JvmStatic
    fun formatDate(millis: Long): String =
        SimpleDateFormat(DATE_PATTERN, Locale.US).format(Date(millis))

    /** The start of the day [days] days before today. */
    @JvmStatic
    fun getMillisDaysAgo(days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** The offset of the device's time zone from UTC now, daylight saving included. */
    @JvmStatic
    fun getUtcOffsetMillis(): Long = TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()

    /** [text] read with [pattern]; 0 when it does not match. */
    @JvmStatic
    fun parseToMillis(text: String?, pattern: String): Long {
        if (text == null) return 0L
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(text)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }
}
