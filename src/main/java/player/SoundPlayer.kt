/*
 * Keeps one process-wide SoundPool and four loaded sound IDs. loadSounds must run first; until
 * then every play call does nothing because the IDs are null. release frees the pool's resources.
 */
package player

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.log.Logger2
import com.taldevo.webphone.R
import java.io.IOException

object SoundPlayer {
    const val TAG = "Player"
    private var soundPool: SoundPool? = null
    private var firstSoundId: Int? = null
    private var secondSoundId: Int? = null
    private var thirdSoundId: Int? = null
    private var lastSoundId: Int? = null

    private fun playSound(soundId: Int) {
        // Plays once at full left and right volume, with priority 1, no loop and normal rate.
        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    fun loadSounds(context: Context) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Up to four sounds can play at the same time.
        soundPool = SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(audioAttributes)
            .build()

        // SoundPool.load returns immediately and decodes in the background, so a sound played
        // right after loading may not be heard yet.
        firstSoundId = soundPool?.load(context, R.raw.intuition, 1)
        secondSoundId = soundPool?.load(context, R.raw.overcome, 1)
        thirdSoundId = soundPool?.load(context, R.raw.reach, 1)
        lastSoundId = soundPool?.load(context, R.raw.triple_beep, 1)
    }

    fun playFirstSound() {
        firstSoundId?.let { playSound(it) }
    }

    fun playLastSound() {
        lastSoundId?.let { playSound(it) }
    }

    fun playSecondSound() {
        secondSoundId?.let { playSound(it) }
    }

    fun playThirdSound() {
        thirdSoundId?.let { playSound(it) }
    }

    fun release() {
        try {
            soundPool?.release()
        } catch (e: IOException) {
            Logger2.logError(TAG, "Failed to release player: $e")
        }
    }
}
