/*
 * Parcelable pair of a file id and a media type, carried inside the delete intent's bundle.
 */
package app.transfer.delete

import android.os.Parcelable
import app.media.MediaType2
import kotlinx.parcelize.Parcelize

@Parcelize
class DeleteFileRequest(
    var fileId: String,
    var type: MediaType2
) :
    Parcelable
