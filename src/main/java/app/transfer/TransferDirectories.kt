/*
 * Maps each transfer-related use (upload, logs, logs dump and mms) to a FileCache rooted at a
 * fixed subdirectory name. Every call constructs a new FileCache, so a caller that needs a single
 * instance must keep the one it got.
 */
package app.transfer

import android.content.Context
import com.taldevo.utils.FileCache
import com.taldevo.utils.TempFileManager

object TransferDirectories {
    private const val UPLOAD_DIR = "upload"
    private const val LOGS_DIR = "logs"
    private const val LOGS_DUMP_DIR = "logs_dump"
    private const val MMS_DIR = "mms"

    fun logsDumpDirectory(context: Context): TempFileManager = FileCache(context, LOGS_DUMP_DIR)
    fun logsDirectory(context: Context): TempFileManager = FileCache(context, LOGS_DIR)
    fun mmsDirectory(context: Context): TempFileManager = FileCache(context, MMS_DIR)
    fun uploadDirectory(context: Context): TempFileManager = FileCache(context, UPLOAD_DIR)
}
