package app.url

/**
 * One place that holds the backend, identity-provider and signaling URLs (resources or stored
 * config).
 */
interface UrlSource {
    fun getBaseUrl(): String

    fun setBaseUrl(url: String)

    fun getIdpUrl(): String

    fun setIdpUrl(url: String)

    fun getSignalingUrl(): String

    fun setSignalingUrl(url: String)
}
