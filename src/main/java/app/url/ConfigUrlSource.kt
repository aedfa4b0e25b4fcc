/*
 * Adapts ConfigProvider to UrlSource. Each getter turns a stored null into an empty string, which
 * UrlProvider treats as unset, and each setter writes straight through; signaling maps to
 * signalUrl.
 */
package app.url

import com.taldevo.webphone.config.ConfigProvider

class ConfigUrlSource(private val configProvider: ConfigProvider) : UrlSource {
    override fun getBaseUrl(): String {
        return configProvider.baseUrl.orEmpty()
    }

    override fun setBaseUrl(url: String) {
        configProvider.setBaseUrl(url)
    }

    override fun getIdpUrl(): String {
        return configProvider.idpUrl.orEmpty()
    }

    override fun setIdpUrl(url: String) {
        configProvider.setIdpUrl(url)
    }

    override fun getSignalingUrl(): String {
        return configProvider.signalUrl.orEmpty()
    }

    override fun setSignalingUrl(url: String) {
        configProvider.setSignalUrl(url)
    }
}
