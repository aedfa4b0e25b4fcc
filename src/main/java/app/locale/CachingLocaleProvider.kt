/*
 * Supplies the system's preferred locale list as AppLocales on API 24 and later, and parses BCP 47
 * tags into Locale. One AppLocales result is built and then reused until LocaleList.getDefault()
 * returns a different object. The cached list and its result are read and replaced together under
 * one lock, so callers never see a result paired with the wrong list.
 */
package app.locale

import android.os.Build
import android.os.LocaleList
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.platform.z_2
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.N)
class CachingLocaleProvider : LocaleProvider {
    private var lastLocaleList: LocaleList? = null
    private var cachedLocales: AppLocales? = null
    private val lock = z_2.a()

    override fun currentLocales(): AppLocales {
        // This read happens outside the lock; the identity check below then decides whether this
        // exact instance is the one already cached.
        val systemLocales = LocaleList.getDefault()
        return synchronized(lock) {
            // Rebuilt only when the system hands out a different list instance
            cachedLocales?.takeIf { systemLocales === lastLocaleList } ?: run {
                AppLocales(MutableList(systemLocales.size(), init = { AppLocale(systemLocales[it]) })).also {
                    lastLocaleList = systemLocales
                    cachedLocales = it
                }
            }
        }
    }

    override fun toLocale(languageTag: String): Locale {
        val locale: Locale = Locale.forLanguageTag(languageTag)
        // forLanguageTag does not throw on bad input, and a tag such as en_US yields a locale
        // whose tag is und, so this method only logs.
        if (locale.toLanguageTag() == "und") {
            Log.e(TAG, "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
        }
        return locale
    }
}
