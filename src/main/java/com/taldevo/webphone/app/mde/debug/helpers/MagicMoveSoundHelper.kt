package com.taldevo.webphone.app.mde.debug.helpers

import com.taldevo.webphone.renriTro.logic.TestConfig

/**
 * Helper class to handle magic move sound settings for the debug interface.
 */
class MagicMoveSoundHelper(
    private val testConfig: TestConfig,
    private val onShowRestartToast: () -> Unit
) {
    /**
     * Check if magic move sound is enabled.
     */
    fun isMagicMoveSoundEnabled(): Boolean {
        // A missing key reads as null and falls back to false, so the sound stays off until it is
        // set explicitly.
        return testConfig.getBoolean("magic_move_sound") ?: false
    }

    /**
     * Enable or disable magic move sound and show a restart toast.
     */
    fun setMagicMoveSoundEnabled(enabled: Boolean) {
        testConfig.putBoolean("magic_move_sound", enabled)
        // The value is only stored here; the toast asks for a restart instead of applying it now.
        onShowRestartToast()
    }
}
