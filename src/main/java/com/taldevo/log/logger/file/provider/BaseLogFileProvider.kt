/*
 * Shared file creation for log file providers. createNewFile makes the directory if it is absent,
 * then an empty file named prefix plus current millis plus .txt, and passes it to the callback.
 * Failures are only logged, and the callback is then skipped.
 */
package com.taldevo.log.logger.file.provider

import android.util.Log
import java.io.File

abstract class BaseLogFileProvider {
    companion object {
        const val FILE_EXTENSION = ".txt"
    }

    private fun ensureDirectoryExists(file: File) {
        if (file.exists()) {
            return
        }

        try {
            file.mkdirs()
        } catch (e: Exception) {
            Log.e("RotationLogFileProvider", "Failed to create a directory : ${e.message}")
        }
    }

    fun createNewFile(directory: File, prefix: String, fileCreationBlock: (File) -> Unit = {}) {
        ensureDirectoryExists(directory)

        val name = "$prefix${System.currentTimeMillis()}$FILE_EXTENSION"

        try {
            val file = File(directory, name)
            file.createNewFile()
            fileCreationBlock(file)
        } catch (e: Exception) {
            Log.e("RotationLogFileProvider", "Failed to create a file : ${e.message}")
        }
    }


    /**
     * Subclasses decide which file logs go to; null when none can be found.
     */
    abstract fun findLatestFile(): File?
}
