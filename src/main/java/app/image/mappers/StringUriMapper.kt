package app.image.mappers

import android.net.Uri
import androidx.core.net.toUri
import coil.request.n_2

/**
 * Every string maps; toUri parses without validating, so "/a.png" becomes a scheme-less Uri.
 */
class StringUriMapper : Mapper<String, Uri> {
    override fun map(
        string: String,
        options: n_2,
    ): Uri = string.toUri()
}
