/*
 * Manages a named folder under the app cache directory as a TempFileManager: files are created
 * inside it, deleted by name or by content Uri, and the whole folder can be wiped. Every method
 * reaches the folder through getTempDirectory, which recreates it when it is missing, so calls
 * keep working after clearAll.
 */
package com.taldevo.utils

import android.content.Context
import android.net.Uri
import app.log.Logger2
import java.io.File
import java.io.IOException

class FileCache(private val context: Context, private val dirName: String) :
    TempFileManager {

    companion object {
        const val TAG = "FileCache"
    }

    override fun getTempDirectory(): File {
        val file = File(context.cacheDir, dirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    override fun removeUri(uri: Uri?) {
        Logger2.logDebug(TAG, "deleteFile by uri: ${Logger2.describe(uri)}")
        if (uri == null) return

        try {
            // Only SecurityException is logged and swallowed; any other failure from the resolver
            // reaches the caller.
            context.contentResolver.delete(uri, null, null)
        } catch (e: SecurityException) {
            Logger2.logError(TAG, "no permission to delete ${Logger2.describe(uri)}")
        }
    }

    override fun clearAll() {
        Logger2.logDebug(TAG, "clear cache dir")
        // This deletes the folder itself as well; the next getTempDirectory call recreates it.
        getTempDirectory().deleteRecursively()
    }

    @Throws(SupportException::class)
    override fun createTempFile(fileName: String): File {
        Logger2.logDebug(TAG, "createFile: ${Logger2.describe(fileName)}")
        val file = FileUtils.findAvailableFile(getTempDirectory(), fileName)
        // The check runs before any delete or create, so no file outside the folder is touched.
        if (FileUtils.isOutsideDir(file, getTempDirectory())) {
            throw SupportException("Failed to solve traversal attempt: ${file.path}")
        }
        // An existing file is removed so that createNewFile below can succeed and the caller gets
        // an empty file.
        if (file.exists()) {
            file.delete()
        }
        try {
            if (!file.createNewFile()) {
                throw SupportException("Failed to create file: $fileName")
            }
        } catch (exception: IOException) {
            Logger2.logDebug(TAG, "failed to generate: ${Logger2.describe(fileName)}")
            throw SupportException(exception.message)
        }
        return file
    }

    /**
     * Deletes the named file and returns whether the delete succeeded. It gives false for a null or
     * absent name.
     */
    override fun removeName(name: String?): Boolean {
        Logger2.logDebug(TAG, "deleteFile by name: ${Logger2.describe(name)}")
        name ?: return false
        val file = File(getTempDirectory(), name)
        return if (file.exists()) file.delete() else false
    }
}
