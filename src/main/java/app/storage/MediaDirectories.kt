/*
 * Resolves the Images, Video, Audio and Documents folders as children of the base directory that
 * getDirectory() from BasePublicDirectoryProvider returns.
 */
package app.storage

import android.content.Context
import app.storage.directory.BasePublicDirectoryProvider
import java.io.File

class MediaDirectories(context: Context, appName: String) : BasePublicDirectoryProvider(
    context,
    appName
) {
    /**
     * Each getter only builds a File path and does not create the folder on disk.
     */
    override fun getPicturesDirectory(): File = File(getDirectory(), IMAGES_DIR)

    override fun getVideosDirectory(): File = File(getDirectory(), VIDEO_DIR)

    override fun getAudioDirectory(): File = File(getDirectory(), AUDIO_DIR)

    override fun getDocumentsDirectory(): File = File(getDirectory(), DOCUMENTS_DIR)

    companion object {
        private const val IMAGES_DIR = "Images"
        private const val VIDEO_DIR = "Video"
        private const val AUDIO_DIR = "Audio"
        private const val DOCUMENTS_DIR = "Documents"
    }
}
