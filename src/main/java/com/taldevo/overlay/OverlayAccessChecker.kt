package com.taldevo.overlay

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.log.Logger2
import com.taldevo.utils_internal.settings.CompatibilityUtils

/**
 * Watches, while the user is on the overlay settings screen, whether "display over other apps"
 * becomes allowed: it checks every [CHECK_INTERVAL_MS] and gives up after [TIMEOUT_MS]. A session
 * runs on the looper of the thread that starts it and ends with exactly one callback, or with stop().
 */
class OverlayAccessChecker(private val context: Context) {

    interface AccessCallback {
        fun onTimeout()

        fun onGranted()
    }

    private var handler: Handler? = null
    private var callback: AccessCallback? = null
    private var startTime = 0L

    private val check = object : Runnable {
        override fun run() {
            val current = callback ?: return
            if (CompatibilityUtils.canShowFloatingWindow(context)) {
                Logger2.logDebug(TAG, "overlay access granted")
                stop()
                current.onGranted()
            } else if (System.currentTimeMillis() - startTime >= TIMEOUT_MS) {
                Logger2.logDebug(TAG, "overlay access check timed out")
                stop()
                current.onTimeout()
            } else {
                handler?.postDelayed(this, CHECK_INTERVAL_MS)
            }
        }
    }

    fun start(accessCallback: AccessCallback) {
        stop()
        callback = accessCallback
        handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        reset()
    }

    /** Starts the waiting time again (the user was sent to the settings screen once more). */
    fun reset() {
        val current = handler ?: return
        startTime = System.currentTimeMillis()
        current.removeCallbacks(check)
        current.postDelayed(check, CHECK_INTERVAL_MS)
    }

    fun stop() {
        handler?.removeCallbacks(check)
        handler = null
        callback = null
    }

    companion object {
        private const val TAG = "OverlayAccessChecker"
        const val CHECK_INTERVAL_MS = 500L
        const val TIMEOUT_MS = 60_000L
    }
}
