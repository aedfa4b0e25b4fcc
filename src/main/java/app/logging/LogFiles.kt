/*
 * Lists the files in the logs folder under the first external media directory, and exposes a
 * sibling trace folder path.
 */
package app.logging

import android.content.Context
import java.io.File

class LogFiles(context: Context) : FileSource {
    val logsDir = File(context.externalMediaDirs.first(), LOGS_DIR)
    val traceDir = File(context.externalMediaDirs.first(), TRACE_DIR)

    /**
     * listFiles returns null when the folder is missing or unreadable, and that becomes an empty
     * list.
     */
    override fun getFiles(): List<File> =
        logsDir.listFiles()?.toList().orEmpty()

    companion object {
        private const val LOGS_DIR = "logs"
        private const val TRACE_DIR = "trace"
    }
}
