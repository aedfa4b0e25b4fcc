/*
 * Names the four media folders inside the base app directory by putting the app name in front of
 * each folder name, and every getter builds its path anew from getDirectory.
 */
package app.storage.directory

import android.content.Context
import java.io.File

/**
 * Default [PublicDirectoryProvider] implementation.
 */
class DefaultPublicDirectoryProvider(
    context: Context,
    private val appName: String
) : BasePublicDirectoryProvider(context, appName) {

    companion object {
        private const val PICTURES_FOLDER = "Pictures"
        private const val VIDEOS_FOLDER = "Videos"
        private const val AUDIO_FOLDER = "Audio"
        private const val DOCUMENTS_FOLDER = "Documents"
    }

    /**
     * With appName "Foo" and PICTURES_FOLDER this yields "Foo Pictures", which gives the path
     * <first media dir>/Foo/Foo Pictures.
     */
    private fun buildFolderName(folder: String): String {
        return String.format("%s %s", appName, folder)
    }

    /**
     * Each getter calls getDirectory, so each one can throw StorageException when no external
     * media directory exists.
     */
    override fun getPicturesDirectory(): File {
        return File(getDirectory(), buildFolderName(PICTURES_FOLDER))
    }

    override fun getVideosDirectory(): File {
        return File(getDirectory(), buildFolderName(VIDEOS_FOLDER))
    }

    override fun getAudioDirectory(): File {
        return File(getDirectory(), buildFolderName(AUDIO_FOLDER))
    }

    override fun getDocumentsDirectory(): File {
        return File(getDirectory(), buildFolderName(DOCUMENTS_FOLDER))
    }
}
