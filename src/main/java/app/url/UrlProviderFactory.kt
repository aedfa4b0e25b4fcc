/*
 * Builds a UrlProvider whose fallback is the built-in resource URLs and whose override is the
 * stored ConfigProvider values.
 */
package app.url

import android.content.Context
import com.taldevo.webphone.config.ConfigProvider

class UrlProviderFactory {
    fun create(context: Context): UrlProvider {
        val resourceSource = ResourceUrlSource(context.resources)
        val debugSource = ConfigUrlSource(ConfigProvider.getInstance(context))
        // The first parameter is the fallback source, so swapping the arguments would invert the
        // precedence.
        return UrlProvider(resourceSource, debugSource)
    }
}
