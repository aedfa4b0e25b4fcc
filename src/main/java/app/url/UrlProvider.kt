package app.url

import app.log.Logger2

class UrlProvider(private val mainUrlSource: UrlSource, private val debugUrlSource: UrlSource) {
    companion object {
        const val TAG = "UrlProvider"
    }

    /**
     * ifEmpty only treats a zero-length string as missing, so a whitespace-only override is still
     * returned.
     */
    private fun fallbackIfEmpty(value: String, fallback: String) = value.ifEmpty { fallback }

    fun setBaseUrl(baseUrl: String) {
        debugUrlSource.setBaseUrl(baseUrl)
    }

    /**
     * Every getter reads the debug source first, falls back to mainUrlSource when it is empty,
     * and logs the value it returns.
     */
    fun getBaseUrl(): String = fallbackIfEmpty(debugUrlSource.getBaseUrl(), mainUrlSource.getBaseUrl()).also { url ->
        Logger2.logDebug(TAG, "getBase: $url")
    }

    fun setIdpUrl(idpUrl: String) {
        debugUrlSource.setIdpUrl(idpUrl)
    }

    fun getIdpUrl(): String = fallbackIfEmpty(debugUrlSource.getIdpUrl(), mainUrlSource.getIdpUrl()).also { url ->
        Logger2.logDebug(TAG, "getIdp: $url")
    }

    fun setSignalingUrl(signaling: String) {
        debugUrlSource.setSignalingUrl(signaling)
    }

    fun getSignalingUrl(): String = fallbackIfEmpty(debugUrlSource.getSignalingUrl(), mainUrlSource.getSignalingUrl()).also { url ->
        Logger2.logDebug(TAG, "getSignaling: $url")
    }

    /**
     * Alias that returns the signaling URL.
     */
    fun getUrl(): String = getSignalingUrl()
}
