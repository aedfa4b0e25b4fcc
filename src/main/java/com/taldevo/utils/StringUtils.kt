package com.taldevo.utils

/**
 * Null-safe string helpers for Java callers.
 */
object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun nullToEmpty(text: CharSequence?): String = text?.toString() ?: ""

    /** The parts joined with [separator]; null parts are left out. */
    @JvmStatic
    fun join(parts: Array<out String?>?, separator: String): String? = join(parts?.asList(), separator, false)

    /**
     * The parts joined with [separator]; null parts are left out, and so are empty ones when
     * [skipEmpty] is set. Null when [parts] is null.
     */
    @JvmStatic
    fun join(parts: Collection<String?>?, separator: String, skipEmpty: Boolean): String? {
        if (parts == null) return null
        return parts.filterNotNull().filter { !skipEmpty || it.isNotEmpty() }.joinToString(separator)
    }
}
