/*
 * Reads and writes typed test settings in a private SharedPreferences file. Keys that were never
 * written return null, so callers can tell an unset value from a stored default. The companion
 * object holds the file name and key names.
 */
package com.taldevo.webphone.renriTro.logic

import android.content.Context
import android.content.SharedPreferences
import com.taldevo.webphone.WebPhoneApplication

class TestConfig(
    private val context: Context = WebPhoneApplication.instance,
) {
    /**
     * As a getter, it looks the preferences up from the context on every access.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean? {
        // Checking contains first means a missing key gives null, and the fallback below is never
        // returned in place of a real value.
        return if (preferences.contains(key)) {
            // A key stored under a different type makes getBoolean throw ClassCastException.
            preferences.getBoolean(key, false)
        } else {
            null
        }
    }

    fun getInt(key: String): Int? {
        return if (preferences.contains(key)) {
            preferences.getInt(key, 0)
        } else {
            null
        }
    }

    fun getLong(key: String): Long? {
        return if (preferences.contains(key)) {
            preferences.getLong(key, 0)
        } else {
            null
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk asynchronously, reporting no failure.
        preferences.edit()
            .putBoolean(key, value)
            .apply()
    }

    fun putInt(key: String, value: Int) {
        preferences.edit()
            .putInt(key, value)
            .apply()
    }

    fun putLong(key: String, value: Long) {
        preferences.edit()
            .putLong(key, value)
            .apply()
    }

    companion object {
        /**
         * MODE_PRIVATE keeps this preferences file to the app itself.
         */
        private const val PREFERENCES_NAME = "test_config"

        /**
         * Key names for the settings; this class reads none of them itself, callers pass them to
         * the getters and setters.
         */
        const val PERSISTENCE_SHARE_ITEM_LIMIT_KEY = "persistence_share_item_limit"
        const val TIMEOUT_DOWNLOAD_KEY = "timeout_download"
        const val TIMEOUT_UPLOAD_KEY = "timeout_upload"
        const val MAXIMUM_DOWNLOADS_LIMIT_KEY = "maximum_downloads_limit"
        const val EXPIRATION_FEED_ITEM_TIMEOUT_KEY = "expiration_feed_item_timeout"
        const val EXTENDED_SCREEN_OPTIMIZE_KEY = "extended_screen_optimize"
        const val EXTENDED_SCREEN_CURSOR_KEY = "extended_screen_cursor"
        const val EXTENDED_SCREEN_SECURE_KEY = "extended_screen_secure"
        const val EXTENDED_SCREEN_SHOW_TOUCH_KEY = "extended_screen_show_touch"
        const val EXTENDED_SCREEN_TOUCH_FPS_KEY = "extended_screen_touch_fps"
        const val EXTENDED_SCREEN_TOUCH_DELAY_KEY = "extended_screen_touch_delay"
        const val UNIVERSAL_CONTROL_DEBUG_KEY = "universal_control_debug"
        const val WEBRTC_LOGGING_FULL_KEY = "webrtc_logging_full"
        const val WEBRTC_TRACING_KEY = "webrtc_tracing"
        const val MAGIC_MOVE_SOUND_KEY = "magic_move_sound"
        const val EOL_PC_MOCK_KEY = "eol_pc_mock"
    }
}
