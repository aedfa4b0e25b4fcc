package app.log

/**
 * Keeps private values (phone numbers, names, message texts, paths) out of log files: a redacted value
 * becomes its length and a short hash, so that equal values can still be matched in one log.
 */
object PrivateInfoRedactor {
    @JvmStatic
    @JvmOverloads
    fun redact(text: String?, redact: Boolean = true): String {
        if (text == null) return "null"
        if (!redact || text.isEmpty()) return text
        return "<private len=${text.length} #${Integer.toHexString(text.hashCode())}>"
    }

    /** A phone number or e-mail address of a message, always redacted. */
    @JvmStatic
    fun redactAddress(address: String?): String = redact(address, true)
}
