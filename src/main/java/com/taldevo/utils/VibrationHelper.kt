package com.taldevo.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Short haptic feedback (for example when a pairing code was read).
 */
object VibrationHelper {
    private const val FEEDBACK_MS = 100L

    /**
     * One short vibration at the default strength; nothing on devices without a vibrator.
     */
    @JvmStatic
    fun vibrate2(context: Context) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(FEEDBACK_MS, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
