/*
 * Moves one file into a subfolder with the same parent name under the public app directory and
 * returns the new file, or null on failure. When the given path no longer exists, it looks in the
 * legacy app folder instead. withFilePath reuses the provider and app name for another path.
 */
package app.storage.directory

import android.os.Environment
import app.log.Logger2
import com.google.common.io.Files
import java.io.File
import java.util.concurrent.Callable

/**
 * Task for moving a file from the legacy folder to the public directory
 */
class MoveLegacyFileTask(
    private val publicDirectoryProvider: PublicDirectoryProvider,
    private val filePath: String,
    private val appName: String
) : Callable<File?> {
    companion object {
        const val TAG = "MoveLegacyFileTask"
    }

    override fun call(): File? {
        Logger2.logDebug(TAG, "Moving from: $filePath")
        var fromFileOriginal = File(filePath)
        // The parent folder's name becomes the subfolder on both sides. A path with no parent
        // returns null before anything is touched.
        val relatedFolder = fromFileOriginal.parentFile?.name ?: return null
        if (!fromFileOriginal.exists()) {
            val legacyPath = File(Environment.getExternalStorageDirectory(), appName).absolutePath
            fromFileOriginal = File(File(legacyPath, relatedFolder), fromFileOriginal.name)
        }

        // This call sits outside the try, so a StorageException from the provider propagates
        // instead of returning null.
        val dirFile = publicDirectoryProvider.getDirectory()
        val toDirPath = File(dirFile, relatedFolder)
        toDirPath.mkdirs()
        val toFile = File(toDirPath, fromFileOriginal.name)
        Logger2.logDebug(TAG, "Moving to: ${toFile.absolutePath}")

        try {
            Files.move(fromFileOriginal, toFile)
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "Moving success: false ${e.message}")
            return null
        }

        Logger2.logDebug(TAG, "Moving success: true")
        return toFile
    }

    fun withFilePath(filePath: String) =
        MoveLegacyFileTask(
            publicDirectoryProvider, filePath, appName
        )
}
