/*
 * Reads integer flags from Settings.System through a ContentResolver, under the key names kept in
 * the companion object.
 */
package app.prefs

import android.content.ContentResolver
import android.provider.Settings

/**
 * ContentResolver based PreferenceReader
 */
class SettingsIntProvider(
    private val contentResolver: ContentResolver,
) : PreferenceReader {

    override fun getInt(key: String, valueIfNoSet: Int): Int {
        // Returns valueIfNoSet when the key is missing or its value is not an integer.
        return Settings.System.getInt(
            contentResolver,
            key,
            valueIfNoSet
        )
    }

    /**
     * Setting names that callers pass as key to getInt.
     */
    companion object {
        const val DEBUG_MENU_KEY: String = "taldevo_debug_menu"
        const val SMS_SKIP_REF_KEY: String = "taldevo_sms_skip_ref"
        const val GC_TEST_KEY: String = "enable_gc_test"
        const val LOG_LEVEL_KEY: String = "taldevo_loglevel"
        const val RELAY_FILE_SIZE_LIMIT_MB_KEY: String = "taldevo_relay_file_size_limit_mb"
    }
}
