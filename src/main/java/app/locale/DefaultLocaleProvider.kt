/*
 * Reports only the JVM default Locale, as a one-entry list. It parses tags the same way as the
 * caching provider, logging ill-formed tags instead of failing.
 */
package app.locale

import android.util.Log
import java.util.Locale

class DefaultLocaleProvider : LocaleProvider {

    override fun currentLocales(): AppLocales {
        return AppLocales(listOf(AppLocale(Locale.getDefault())))
    }

    override fun toLocale(languageTag: String): Locale {
        val locale: Locale = Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") {
            Log.e(TAG, "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.")
        }
        return locale
    }
}
