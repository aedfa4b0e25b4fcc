package app.thumbnail

import android.net.Uri

/** A file ready to be sent: where it is, the name it goes by, its MIME type and size in bytes. */
data class ResolvedFile(
    val uri: Uri,
    val path: String,
    val mimeType: String,
    val size: Long,
)
