/*
 * Supplies one freshly written text file holding the current logcat buffer each time files are
 * requested. getFiles names the file by the current millisecond time inside the logs dump temp
 * directory and passes it to dumpLogcat, which runs the logcat command, copies the process output
 * into the file and returns that same file.
 */
package app.logging

import android.content.Context
import app.log.Logger2
import app.transfer.TransferDirectories
import com.google.common.io.ByteStreams
import java.io.File
import java.io.FileOutputStream

class LogcatDumpProvider(context: Context) : FileSource {
    companion object {
        const val TAG = "LogDump"
    }

    private var dumpDir: File = TransferDirectories.logsDumpDirectory(context).tempDirectory

    private fun dumpLogcat(file: File): File {
        Logger2.logDebug(TAG, "dump: start")
        // The -d flag makes logcat print its buffer and exit, so the copy finishes when the
        // process output ends.
        val process = Runtime.getRuntime().exec("logcat -d")
        val bufferedInputStream = process.inputStream.buffered()
        val outputStream = FileOutputStream(file)
        ByteStreams.copy(bufferedInputStream, outputStream)
        bufferedInputStream.close()
        outputStream.close()
        Logger2.logDebug(TAG, "dump: end ${file.length()}")
        return file
    }

    override fun getFiles(): List<File> {
        Logger2.logDebug(TAG, "provideFiles")
        return listOf(dumpLogcat(File(dumpDir, "log_dump_${System.currentTimeMillis()}.txt")))
    }
}
