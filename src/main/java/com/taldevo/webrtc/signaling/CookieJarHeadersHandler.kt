package com.taldevo.webrtc.signaling

import app.log.Logger2
import com.taldevo.utils.StringUtils
import java.net.HttpCookie

/**
 * A headers handler which implements a very simple CookieJar.
 * It keeps the cookies of the last response and sends the unexpired ones in every request (thus ignoring domain, path, etc)
 */
class CookieJarHeadersHandler : HeadersHandler {
    companion object {
        const val TAG = "CookieJarHeadersHandler"
    }

    private val cookies: MutableSet<HttpCookie> = mutableSetOf()

    override fun handleResponseHeaders(headers: Map<String, List<String>>) {
        // Clearing happens before the null check, so a response without Set-Cookie drops every
        // stored cookie.
        cookies.clear()

        val setCookieHeaders = headers["Set-Cookie"]
        if (setCookieHeaders == null) {
            Logger2.logDebug(TAG, "handleResponseHeaders: headers without cookies")
            return
        }

        // One Set-Cookie header can parse into several cookies, hence flatMap. A malformed header
        // makes HttpCookie.parse throw IllegalArgumentException.
        val newCookies = setCookieHeaders.flatMap { HttpCookie.parse(it) }
        cookies.addAll(newCookies)
        Logger2.logDebug(TAG, "handleResponseHeaders: ${Logger2.describe(cookies)}")
    }

    override fun handleRequestHeaders(headers: MutableMap<String, MutableList<String>>) {
        // Expired cookies are not sent.
        val cookies = cookies.filter { !it.hasExpired() }

        // Only name=value is sent; attributes such as path and expiry are dropped.
        val cookieHeaderArr: List<String> = cookies.map { cookie -> String.format("%s=%s", cookie.name, cookie.value) }
        // With no unexpired cookies, any Cookie header already in the map is left untouched.
        if (cookieHeaderArr.isNotEmpty()) {
            val value = StringUtils.join(cookieHeaderArr.toTypedArray(), "; ")
            headers["Cookie"] = listOfNotNull(value).toMutableList()
            Logger2.logDebug(TAG, "handleRequestHeaders ${Logger2.describe(value)}")
        }
    }
}
