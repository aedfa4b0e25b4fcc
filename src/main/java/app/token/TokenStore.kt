package app.token

import android.content.Context
import com.taldevo.webphone.AppPreferences

/**
 * Each token goes to its own AppPreferences entry; getters may return null.
 */
class TokenStore(private val context: Context) {
    fun saveAccessToken(token: String) {
        AppPreferences.setFcmToken(context, token)
    }

    fun saveRefreshToken(token: String) {
        AppPreferences.setPushyToken(context, token)
    }

    fun saveIdToken(token: String) {
        AppPreferences.setTencentToken(context, token)
    }

    fun getAccessToken(): String? = AppPreferences.getFcmToken(context)

    fun getRefreshToken(): String? = AppPreferences.getPushyToken(context)

    /**
     * Reads back whatever saveIdToken stored.
     */
    fun getUserId(): String? = AppPreferences.getTencentToken(context)
}
