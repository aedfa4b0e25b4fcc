package com.taldevo.common.services.controllers

import android.app.ActivityManager
import android.content.Context
import api.ForegroundActivityDetector

/**
 * The app is in the foreground when its process has the foreground importance.
 */
internal class SystemForegroundActivityDetector(context: Context) : ForegroundActivityDetector {
    override fun isForeground(): Boolean {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
