package com.taldevo.log.logger

import android.app.ActivityManager
import android.content.Context
import android.os.Process

class ProcessInfoProvider(
    context: Context
) {
    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    private val cachedPid by lazy {
        Process.myPid()
    }

    /**
     * Looked up once and then cached. It is empty when no running process matches this pid or the
     * matching name is null (also when the system hands out no process list).
     */
    private val cachedProcessName by lazy {
        fun findProcessName(): String {
            val runningAppProcesses = activityManager.runningAppProcesses ?: return ""

            for (processInfo in runningAppProcesses) {
                if (processInfo.pid == getPid()) {
                    return processInfo.processName ?: ""
                }
            }
            return ""
        }
        findProcessName()
    }

    fun getPid() = cachedPid

    fun getProcessName() = cachedProcessName
}
