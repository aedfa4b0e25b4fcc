package com.taldevo.utils

import android.app.ActivityManager

/**
 * Facts about this app's own process that decide how a screen may be shown.
 */
class ComponentHelper {
    /**
     * True while the process holds foreground importance (one of its activities is visible), the
     * state in which Android does not restrict starting activities from it.
     */
    fun isRestrictedProcess(): Boolean {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        return processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
