/*
 * Wraps a java.util.Locale so that equality, hashing and string form all depend only on its
 * identifier string. The string constructor and getDefault both go through whatever provider
 * LocaleProviderHolder returns.
 */
package app.locale

import java.util.Locale

class AppLocale(private val locale: Locale) {

    /**
     * The tag is parsed by the provider's toLocale, which in both providers here logs an
     * ill-formed tag and still returns the undetermined locale.
     */
    constructor(identifier: String) : this(LocaleProviderHolder.provider().toLocale(identifier))

    val language: String get() = locale.language
    val locale_: Locale get() = locale
    val languageTagNew: String get() = LocaleUtils.getLanguageTag(locale)
    val scriptNew: String get() = locale.script
    val identifierNew: String get() = LocaleUtils.getIdentifier(locale)

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is AppLocale) {
            return false
        }

        if (this === other) {
            return true
        }

        // Two instances with the same identifier are equal even when the Locale objects they wrap
        // differ, which keeps equals consistent with hashCode.
        return identifierNew == other.identifierNew
    }

    override fun hashCode(): Int {
        return identifierNew.hashCode()
    }

    override fun toString(): String {
        return identifierNew
    }

    companion object {
        fun getDefault(): AppLocale {
            return LocaleProviderHolder.provider().currentLocales()[0]
        }
    }

}
