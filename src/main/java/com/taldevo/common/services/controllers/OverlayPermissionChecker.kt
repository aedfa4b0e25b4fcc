package com.taldevo.common.services.controllers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import api.PermissionChecker
import app.log.Logger2

/**
 * Waits for the permission to draw over other apps: checks it when started and then every second
 * until it is granted or the checker is stopped.
 */
internal class OverlayPermissionChecker(
    private val context: Context,
    looper: Looper,
) : PermissionChecker {
    companion object {
        private const val TAG = "OverlayPermissionChecker"
        private const val CHECK_INTERVAL_MS = 1000L
    }

    private val handler = Handler(looper)
    private var grantedCallback: () -> Unit = {}
    private val check = object : Runnable {
        override fun run() {
            if (Settings.canDrawOverlays(context)) {
                Logger2.logDebug(TAG, "overlay permission granted")
                grantedCallback()
            } else {
                handler.postDelayed(this, CHECK_INTERVAL_MS)
            }
        }
    }

    override fun checkPermission(cb: () -> Unit) {
        grantedCallback = cb
    }

    override fun start() {
        handler.removeCallbacks(check)
        check.run()
    }

    override fun stop() {
        handler.removeCallbacks(check)
    }
}
