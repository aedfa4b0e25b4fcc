/*
 * Reports the stored sound-mute setting for the given context.
 */
package player

import android.content.Context
import com.taldevo.webphone.AppPreferences

class SoundMuteChecker(private val context: Context) {
    fun isSoundMuted(): Boolean = AppPreferences.isSoundMute(context)
}
