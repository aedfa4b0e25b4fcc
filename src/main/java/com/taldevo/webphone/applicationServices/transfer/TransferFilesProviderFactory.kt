/*
 * Builds a CompressedFilesUriProvider whose file source is fixed when it is created. Its
 * compressed output goes to the temp directory of the logs transfer directory.
 */
package com.taldevo.webphone.applicationServices.transfer

import android.content.Context
import com.taldevo.webphone.utils.CompressedFileUriProvider
import app.logging.DebugLogger
import app.logging.FileSource
import app.logging.LogFiles
import app.logging.LogcatDumpProvider
import app.transfer.TransferDirectories

/*
* Uses the debug log files when debug logging is enabled, otherwise a logcat dump
 */
object TransferFilesProviderFactory {
    fun createFilesProvider(context: Context): CompressedFilesUriProvider {
        val debugLogFilesProvider: FileSource =
            if (DebugLogger(context).isEnabled()) {
                LogFiles(context)
            } else {
                LogcatDumpProvider(context)
            }
        return CompressedFilesUriProvider(
            debugLogFilesProvider,
            CompressedFileUriProvider(
                context,
                TransferDirectories.logsDirectory(context).tempDirectory,
            ),
        )
    }
}
