/*
 * Resolves where the app's public media is stored: a folder named after the app inside the first
 * external media directory. Subclasses supply the per-type subfolders, and getDirectoryForType
 * picks one by media type.
 */
package app.storage.directory

import android.content.Context
import app.media.MediaType2
import errors.StorageError
import errors.StorageException
import java.io.File

/**
 * [PublicDirectoryProvider] base class.
 */
abstract class BasePublicDirectoryProvider(
    private val context: Context,
    private val appName: String
) : PublicDirectoryProvider {

    abstract fun getVideosDirectory(): File

    abstract fun getPicturesDirectory(): File

    abstract fun getAudioDirectory(): File

    abstract fun getDocumentsDirectory(): File

    override fun getDirectory(): File {
        // Only the first entry of getExternalMediaDirs is used. An empty array ends the call with
        // StorageNotAvailable rather than returning a path.
        val externalStorageUri = context.getExternalMediaDirs().firstOrNull()
            ?: throw StorageException(StorageError.StorageNotAvailable)
        return File(externalStorageUri, appName)
    }

    override fun getDirectoryForType(type: MediaType2): File? {
        return when (type) {
            MediaType2.PHOTO -> getPicturesDirectory()
            MediaType2.VIDEO -> getVideosDirectory()
            MediaType2.AUDIO -> getAudioDirectory()
            MediaType2.DOCUMENT -> getDocumentsDirectory()
            else -> null
        }
    }
}
