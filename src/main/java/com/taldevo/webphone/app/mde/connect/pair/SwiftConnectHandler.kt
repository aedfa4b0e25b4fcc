/*
 * Decides whether a text is a swift-connect link on an allowed host, and opens links through a
 * ConnectionBridge. isSwiftConnectUrl parses the text, accepts a host equal to or under an allowed
 * domain, then checks the path.
 */
package com.taldevo.webphone.app.mde.connect.pair

import java.net.MalformedURLException
import java.net.URL
import launcher.ConnectionBridge
import app.log.Logger2

class SwiftConnectHandler(
    private val activityLauncher: ConnectionBridge
) {
    companion object {
        const val TAG = "SwiftConnectHandler"

        // Allowed domains.
        private val ALLOWED_HOSTS = arrayOf("vendor.example", "vendor-infra.example", "vendor-cn.example")
    }

    /**
     * Returns null for text that URL cannot parse, which isSwiftConnectUrl treats as a rejection.
     */
    private fun parseUrl(urlString: String): URL? {
        var url: URL? = null
        try {
            url = URL(urlString)
        } catch (e: MalformedURLException) {
            Logger2.logError(TAG, "getUrl: ${e.message}")
        }
        return url
    }

    fun openUrl(url: String) {
        activityLauncher.launchUrl(url)
    }

    /**
     * The leading dot in the suffix test means a subdomain such as a.vendor.example matches, while
     * a host like badvendor.example does not.
     */
    private fun isHostOrSubdomain(host: String?, allowedHost: String): Boolean {
        if (host.isNullOrEmpty()) {
            return false
        }
        return host.equals(allowedHost, ignoreCase = true) ||
            host.endsWith(".$allowedHost", ignoreCase = true)
    }

    fun isSwiftConnectUrl(text: String): Boolean {
        val url = parseUrl(text) ?: return false
        for (allowedHost in ALLOWED_HOSTS) {
            // The first matching host decides the result. For example, the path "/SwiftConnect/x"
            // loses its slash and passes the case-insensitive check.
            if (isHostOrSubdomain(url.host, allowedHost)) {
                // See if the URL path is swift-connect page (the path starts with its slash)
                return url.path.removePrefix("/").startsWith("swiftconnect", true)
            }
        }

        Logger2.logDebug(TAG, "forbiddenHost")
        return false
    }
}
