/*
 * Serves fixed built-in URLs and ignores every setter. Each getter passes a literal host to
 * isValidHost, which only requires more than two characters. If that check fails, base and
 * signaling fall back to a string resource and the IDP URL falls back to empty.
 */
package app.url

import android.content.res.Resources
import com.taldevo.webphone.R

class ResourceUrlSource(private val resources: Resources) : UrlSource {
    private fun isValidHost(array: String): Boolean {
        return array.length > 2
    }

    override fun getBaseUrl(): String {
        return if (isValidHost("backend.example")) "https://backend.example/" else resources.getString(R.string.default_push_notification_host)
    }

    override fun setBaseUrl(url: String) = Unit

    override fun getIdpUrl(): String {
        return if (isValidHost("idp.backend.example")) "https://idp.backend.example/.well-known/openid-configuration" else ""
    }

    override fun setIdpUrl(url: String) = Unit

    override fun getSignalingUrl(): String {
        return (if (isValidHost("backend.example")) "https://backend.example" else resources.getString(R.string.default_push_notification_host)) + "/api/signal/"
    }

    override fun setSignalingUrl(url: String) = Unit
}
