package app.storage.directory

import app.media.MediaType2
import java.io.File

/** Where received media files are kept: the app's folder and one folder per media type. */
interface PublicDirectoryProvider {
    fun getDirectory(): File

    fun getDirectoryForType(type: MediaType2): File?
}
