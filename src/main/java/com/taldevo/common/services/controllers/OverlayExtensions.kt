package com.taldevo.common.services.controllers

import android.view.View
import android.view.WindowManager

/**
 * Reads the overlay window through the reference the controllers hold to it; both fail while the
 * overlay is not shown.
 */
object OverlayExtensions {
    fun (() -> View?).getView(): View =
        invoke() ?: throw IllegalStateException("overlay is not shown")

    fun (() -> View?).getLayoutParams(): WindowManager.LayoutParams =
        getView().layoutParams as WindowManager.LayoutParams
}
