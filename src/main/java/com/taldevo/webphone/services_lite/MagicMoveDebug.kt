/*
 * Logs each tap and plays the player's first sound only when the private isEnabled check returns
 * true; MagicMoveLiteImpl calls onTap after forwarding each tap.
 */
package com.taldevo.webphone.services_lite

import app.log.Logger2
import player.SoundPlayer

class MagicMoveDebug(
    private val enabled: Boolean,
    private val player: SoundPlayer,
) {
    fun onTap() {
        val isEnabled = isEnabled()
        Logger2.logDebug(TAG, "onTap")
        Logger2.logDebug(TAG, "isEnabled: $isEnabled")
        if (isEnabled) {
            player.playFirstSound()
        }
    }

    private fun isEnabled(): Boolean {
        return false
    }

    companion object {
        const val TAG = "MagicMoveDebug"
    }
}
