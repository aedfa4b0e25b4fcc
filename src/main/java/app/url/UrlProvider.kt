package app.url

import app.log.Logger2

class UrlProvider(private val mainUrlSource: UrlSource, private val debugUrlSource: UrlSource) {
    companion object {
        const val TAG = "UrlProvider"
    }

    /**
     * Returns fallback only for an empty value, e.g. ("", "x") gives "x".
     */
    private fun fallbackIfEmpty(value: String, fallback: String) = value.ifEmpty { fallback }

    fun setBaseUrl(baseUrl: String) {
    }

    /**
     * Every getter reads from mainUrlSource only and logs the value it returns.
     */
    fun getBaseUrl(): String = mainUrlSource.getBaseUrl().also { url ->
        Logger2.logDebug(TAG, "getBase: $url")
    }

    fun setIdpUrl(idpUrl: String) {
    }

    fun getIdpUrl(): String = mainUrlSource.getIdpUrl().also { url ->
        Logger2.logDebug(TAG, "getIdp: $url")
    }

    fun setSignalingUrl(signaling: String) {
    }

    fun getSignalingUrl(): String = mainUrlSource.getSignalingUrl().also { url ->
        Logger2.logDebug(TAG, "getSignaling: $url")
    }
}
