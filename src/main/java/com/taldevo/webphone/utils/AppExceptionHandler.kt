/*
 * Records an uncaught throwable's full stack trace through the file logger, flushes it so the
 * entry reaches storage, then kills the process.
 */
package com.taldevo.webphone.utils

import app.logging2.FileBackedLogger

class AppExceptionHandler(
    private val fileLogger: FileBackedLogger
) : Thread.UncaughtExceptionHandler {

    private val TAG = "AppExceptionHandler"

    override fun uncaughtException(t: Thread, e: Throwable) {
        fileLogger.error(TAG, e.stackTraceToString())
        fileLogger.flush()
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
    }

}
