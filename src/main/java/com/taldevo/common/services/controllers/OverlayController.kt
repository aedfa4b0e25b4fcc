package com.taldevo.common.services.controllers

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import api.Overlay
import app.log.Logger2

/**
 * A one-pixel window over other apps: it follows the local touches (outside touches are reported
 * to it) and carries the brightness and orientation that the dimming and orientation controllers
 * set on it.
 */
internal class OverlayController(private val context: Context) : Overlay {
    companion object {
        private const val TAG = "OverlayController"
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var view: View? = null

    override fun start() {
        if (view != null) return
        val layoutParams = WindowManager.LayoutParams(
            1,
            1,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT
        )
        // USER leaves the orientation to the device until the PC toggles it.
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        val overlayView = View(context)
        windowManager.addView(overlayView, layoutParams)
        view = overlayView
        Logger2.logDebug(TAG, "overlay shown")
    }

    override fun stop() {
        val overlayView = view ?: return
        view = null
        windowManager.removeView(overlayView)
        Logger2.logDebug(TAG, "overlay removed")
    }

    override fun getView(): View? = view
}
