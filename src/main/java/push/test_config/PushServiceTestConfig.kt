/*
 * Holds one process-wide boolean test flag for the push service, loaded from private
 * SharedPreferences when the single instance is built and written back on every assignment.
 */
package push.test_config

import android.content.Context
import android.content.SharedPreferences

class PushServiceTestConfig private constructor(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    var isAlternative: Boolean = preferences.getBoolean("alternative", false)
        set(value) {
            // commit writes synchronously before the field changes.
            preferences.edit().putBoolean(ALTERNATIVE_KEY, value).commit()
            field = value
        }

    companion object {
        private const val PREFS_NAME = "test_push_service"
        const val ALTERNATIVE_KEY = "alternative"

        private var instance: PushServiceTestConfig? = null

        /**
         * The first caller's context builds the instance; contexts passed later are ignored.
         */
        fun getInstance(context: Context): PushServiceTestConfig {
            return instance ?: synchronized(this) {
                instance ?: PushServiceTestConfig(context).also { instance = it }
            }
        }
    }
}
