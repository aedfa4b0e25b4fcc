package com.taldevo.webphone.app.mde.debug.helpers

import android.os.Process
import androidx.lifecycle.lifecycleScope
import app.logging.DebugLogger
import com.taldevo.utils.IntentFactory
import com.taldevo.webphone.app.mde.debug.TestActivity
import com.taldevo.webphone.applicationServices.transfer.TransferFilesProviderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helper class to handle logging functionality for the debug interface.
 */
class DebugLogsHelper(
    private val activity: TestActivity,
    private val loggerDebug: DebugLogger,
) {
    /**
     * Check if debug logging is enabled.
     */
    fun isDebugLoggingEnabled(): Boolean {
        return loggerDebug.isDebugEnabled
    }

    /**
     * Check if verbose logging is enabled.
     */
    fun isVerboseLoggingEnabled(): Boolean {
        return loggerDebug.isVerboseEnabled
    }

    /**
     * Share application logs.
     */
    fun shareLogs() {
        val filesProvider = TransferFilesProviderFactory.createFilesProvider(activity)
        activity.lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) { filesProvider.compressedFilesUri }
            withContext(Dispatchers.Main) {
                // Runs in the activity's lifecycle scope, so the share is dropped if the activity
                // is destroyed before the intent starts.
                activity.startActivity(IntentFactory.createSendFileIntent("application/zip", uri))
            }
        }
    }

    /**
     * Enable or disable debug logging and kill the process.
     */
    fun setDebugLoggingAndRestart(enabled: Boolean) {
        // Written before the kill; the new value is only picked up when the app starts again.
        loggerDebug.isDebugEnabled = enabled
        // The process ends during this call and nothing after it runs, so the new flag has to be
        // written on the line above first.
        Process.killProcess(Process.myPid())
    }

    /**
     * Enable or disable verbose logging and kill the process.
     */
    fun setVerboseLoggingAndRestart(enabled: Boolean) {
        loggerDebug.isVerboseEnabled = enabled
        Process.killProcess(Process.myPid())
    }
}
