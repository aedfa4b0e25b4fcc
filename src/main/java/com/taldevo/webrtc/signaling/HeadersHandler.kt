package com.taldevo.webrtc.signaling

/**
 * Sees the HTTP headers of each signaling transport request (may add to them) and response.
 */
interface HeadersHandler {
    fun handleRequestHeaders(headers: MutableMap<String, MutableList<String>>)
    fun handleResponseHeaders(headers: Map<String, List<String>>)
}
