/*
 * Maps a Uri to a File only when it passes the local-path test below, and returns null for every
 * other Uri.
 */
package app.image.mappers

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.m_2
import java.io.File

class FileUriMapper : Mapper<Uri, File> {
    override fun map(
        data: Uri,
        options: Options,
    ): File? {
        if (!data.isFileUri()) return null
        return when {
            // With the file scheme only the path part is used, while a schemeless Uri such as
            // /data/a.png becomes a File of its whole string.
            data.scheme == ContentResolver.SCHEME_FILE -> data.path?.let(::File)
            else -> File(data.toString())
        }
    }

    /**
     * Rejected at once when m_2.z returns true; otherwise the scheme must be absent or file, the
     * path must start with a slash, and m_2.n must give a non-null result.
     */
    private fun Uri.isFileUri(): Boolean {
        if (m_2.z(this)) return false
        return (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
            path.orEmpty().startsWith('/') && m_2.n(this) != null
    }
}
