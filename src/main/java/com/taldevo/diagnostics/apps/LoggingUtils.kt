/*
 * Holds shared time constants and a helper for building log tags.
 */
package com.taldevo.diagnostics.apps

internal const val ONE_HOUR_MILLIS = 60 * 60 * 1000L
internal const val ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS

/**
 * Returns a truncated log TAG
 */

fun Any.getLogTag(): String {
    val name = this.javaClass.simpleName
    // 23 characters is the log tag length limit that older Android versions enforce.
    return if (name.length > 23) name.substring(0, 23) else name
}
