/*
 * Parses any string into a Uri with the AndroidX toUri extension and ignores the options.
 */
package app.image.mappers

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class StringUriMapper : Mapper<String, Uri> {
    override fun map(
        string: String,
        options: Options,
    ): Uri = string.toUri()
}
