/*
 * Tracks screen on/off and lock state from system broadcasts and reports them through two optional
 * callbacks. Events arrive only after registerReceiver; release unregisters, clears both listeners
 * and cancels any pending lock poll. The filter has no lock action, so screen-off starts a
 * coroutine that polls the keyguard. Screen-on cancels that poll, and user-present reports
 * unlocked.
 */
package com.taldevo.display

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger2
import app.receiver.registerNotExportedReceiver

class DisplayState(private val context: Context) {
    /**
     * Lets release call unregisterReceiver only after registerReceiver has run.
     */
    private var receiverRegistered = false
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private var keyguardManager: KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    private var screenStateListener: ((Boolean) -> Unit)? = null
    private var lockedListener: ((Boolean) -> Unit)? = null

    private var lockPollJob: Job? = null

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger2.logDebug(TAG, "screenStateReceiver action: ${intent.action}")
            // Intents without an action are ignored.
            intent.action ?: return
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                Logger2.logDebug(TAG, "screen off")
                screenStateListener?.invoke(false)
                detectScreenLocked()
            }
            if (intent.action == Intent.ACTION_SCREEN_ON) {
                Logger2.logDebug(TAG, "screen on")
                screenStateListener?.invoke(true)
                // A lock that happens after the screen turns back on is not reported by the poll.
                lockPollJob?.cancel()
                lockPollJob = null
            }
            if (intent.action == Intent.ACTION_USER_PRESENT) {
                Logger2.logDebug(TAG, "screen unlocked")
                lockedListener?.invoke(false)
            }
        }
    }

    // Checks the keyguard once per interval, up to MAX_LOCK_CHECKS times, and reports the first lock seen.
    private fun detectScreenLocked() {
        // GlobalScope.launch runs on the default dispatcher, so lockedListener may be invoked off
        // the main thread, and the job ends only by finishing or by cancellation through
        // lockPollJob.
        lockPollJob = GlobalScope.launch {
            // With 15 checks 1000 ms apart, the keyguard is checked for roughly 14 seconds after
            // screen-off; if it is not locked by then, nothing is reported.
            repeat(MAX_LOCK_CHECKS) {
                if (isKeyguardLocked()) {
                    Logger2.logDebug(TAG, "screen locked")
                    lockedListener?.invoke(true)
                    return@launch
                }
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    fun isKeyguardLocked() = keyguardManager.isKeyguardLocked
    fun isInteractive() = powerManager.isInteractive

    fun setScreenStateListener(listener: (Boolean) -> Unit) {
        screenStateListener = listener
    }

    fun setLockedListener(listener: (Boolean) -> Unit) {
        lockedListener = listener
    }

    fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        context.registerNotExportedReceiver(screenReceiver, filter)
        receiverRegistered = true
    }

    /**
     * Safe to call before registerReceiver, because the flag skips unregistering and the other
     * steps only clear fields.
     */
    fun release() {
        if (receiverRegistered) {
            context.unregisterReceiver(screenReceiver)
        }
        screenStateListener = null
        lockedListener = null
        receiverRegistered = false
        lockPollJob?.cancel()
        lockPollJob = null
    }

    companion object {
        const val TAG = "DisplayState"
        private const val MAX_LOCK_CHECKS = 15
        private const val POLL_INTERVAL_MS = 1000L
    }
}
