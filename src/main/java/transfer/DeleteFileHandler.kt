package transfer

import android.net.Uri
import app.media.MediaType2

/**
 * Finds the content uri of a file the PC asked to delete; null when the file can't be found.
 */
interface DeleteFileHandler {
    fun getUri(type: MediaType2, fileId: String): Uri?
}
