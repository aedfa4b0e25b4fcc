/*
 * Keeps three token strings in AppPreferences. saveAccessToken, saveRefreshToken and saveIdToken
 * write through setFcmToken, setPushyToken and setTencentToken. accessToken, refreshToken and
 * userId read those same entries back on every access, with nothing cached here.
 */
package app.token

import android.content.Context
import com.taldevo.webphone.AppPreferences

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

    val accessToken: String?
        get() = AppPreferences.getFcmToken(context)

    val refreshToken: String?
        get() = AppPreferences.getPushyToken(context)

    val userId: String?
        get() = AppPreferences.getTencentToken(context)
}
