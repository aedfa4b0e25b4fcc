package com.taldevo.utils

import android.content.Context
import com.taldevo.log.logger.ProcessInfoProvider

/**
 * Checks whether the current process name equals the app's package name.
 */
class PackageChecker(private val context: Context) {

    fun isLoggerFromOwnApp(): Boolean {
        val currentProcessName = ProcessInfoProvider(context).getProcessName()
        // Gives true only in the process whose name equals the package name. Any other process
        // gets false.
        return currentProcessName == context.packageName
    }
}
