/*
 * Builds a cache key string from a Uri. android.resource Uris get a suffix from m_2.s applied to
 * the current resource configuration, so the same resource yields different keys under different
 * configurations; any other Uri uses its plain string form.
 */
package app.image.keys

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.m_2

class ResourceUriKeyer : Keyer<Uri> {
    override fun key(
        data: Uri,
        options: Options,
    ) = if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
        "$data-${m_2.s(options.g().resources.configuration)}"
    } else {
        data.toString()
    }
}
