package com.taldevo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager

object SystemUiUtils {
    /**
     * Retrieves the height of the status bar.
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        // getIdentifier returns 0 when the dimension is not defined, which selects the fallback.
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")

        // Fallback when the system dimension is not available
        val backupSize = (res.displayMetrics.density * 24).toInt()

        return if (resourceId > 0) {
            res.getDimensionPixelSize(resourceId)
        } else {
            backupSize
        }
    }

    /**
     * Check if the device is using gesture navigation or button navigation.
     */
    fun isGestureNavigation(context: Context): Boolean {
        // Only the value 2 counts as gesture navigation; a missing setting reads as -1 and gives
        // false.
        return Settings.Secure.getInt(context.contentResolver, "navigation_mode", -1) == 2
    }

    private const val SHOW_IMPLICIT = 0x00000002

    fun toggleKeyboard(show: Boolean, view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            // showSoftInput requests the keyboard for the view, so an already visible keyboard
            // stays shown.
            imm.showSoftInput(view, SHOW_IMPLICIT)
        } else {
            // Hiding is keyed on the view's window token, so the view should be attached to a
            // window.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
