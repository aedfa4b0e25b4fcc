package com.taldevo.webphone.app.mde.debug.helpers

import android.app.Activity
import android.os.Process
import app.log.Logger2
import app.url.ResourceUrlSource
import app.url.UrlProvider
import com.taldevo.webphone.backend.auth.AuthConfiguration

/**
 * Helper class to handle server configuration for the debug interface.
 */
class DebugServerHelper(
    private val activity: Activity,
    private val urlProvider: UrlProvider,
    private val resourceUrlSource: ResourceUrlSource,
) {
    companion object {
        const val TAG = "DebugServerHelper"
        /**
         * IDP_HOST + WELL_KNOWN_PATH and SIGNALING_HOST + SIGNALING_PATH are the exact stored
         * values that are read back as the second option of each list.
         */
        const val IDP_HOST = "https://auth.test-server.example"
        const val WELL_KNOWN_PATH = "/.well-known/openid-configuration"
        const val SIGNALING_HOST = "https://test-server.example"
        const val SIGNALING_PATH = "/api/signal/"
    }

    /**
     * List of available IDP server options.
     */
    val idpOptions =
        listOf(
            "Default",
            IDP_HOST,
            "Other",
        )

    /**
     * Currently selected IDP server option.
     */
    var selectedIdp: String = readIdpOption()
        private set

    /**
     * Custom IDP URL (when 'Other' is selected).
     */
    private var customIdp: String = readIdpValue()

    /**
     * List of available signaling server options.
     */
    val signalingOptions =
        listOf(
            "Default",
            SIGNALING_HOST,
            "Other",
        )

    /**
     * Currently selected signaling server option.
     */
    var selectedSignaling: String = readSignalingOption()
        private set

    /**
     * Custom signaling URL (when 'Other' is selected).
     */
    private var customSignaling: String = readSignalingHost()

    /**
     * Ensure IDP URL has the correct well-known path.
     */
    private fun withWellKnownPath(url: String): String {
        Logger2.logDebug(TAG, "getIdp() $url")
        // The path is appended only when it is absent, so a host X becomes X + WELL_KNOWN_PATH and
        // a URL that already contains it is kept as is.
        return if (!url.contains(WELL_KNOWN_PATH)) url + WELL_KNOWN_PATH else url
    }

    /**
     * Read the current IDP URL value from the URL provider.
     */
    private fun readIdpValue(): String {
        val url = urlProvider.getIdpUrl()
        // With nothing stored, the custom field starts empty. The known URL is shown without its
        // path, and saving re-adds the path only once.
        if (url != "") {
            val fixedUrl =
                if (url == IDP_HOST + WELL_KNOWN_PATH) {
                    IDP_HOST
                } else {
                    urlProvider.getIdpUrl()
                }
            return fixedUrl
        } else {
            return ""
        }
    }

    /**
     * Read the current IDP option from the URL provider.
     */
    private fun readIdpOption(): String {
        // Runs during construction and reads idpOptions, so that list must stay declared above
        // selectedIdp.
        val url = urlProvider.getIdpUrl()
        // An empty URL maps to Default, the exact known URL maps to the second option, and
        // anything else maps to Other.
        return if (url == "") {
            idpOptions[0]
        } else if (url == IDP_HOST + WELL_KNOWN_PATH) {
            idpOptions[1]
        } else {
            idpOptions[2]
        }
    }

    /**
     * Read the current signaling option from the URL provider.
     */
    private fun readSignalingOption(): String {
        // Also runs during construction. Here Default means the stored URL equals the resource
        // default, not that it is empty as for the IDP.
        val url = urlProvider.getSignalingUrl()
        return if (url == resourceUrlSource.getSignalingUrl()) {
            signalingOptions[0]
        } else if (url == SIGNALING_HOST + SIGNALING_PATH) {
            signalingOptions[1]
        } else {
            signalingOptions[2]
        }
    }

    /**
     * Ensure signaling URL has the correct path.
     */
    private fun withSignalPath(url: String): String {
        Logger2.logDebug(TAG, "getSignaling() $url")
        // A host X becomes X + "/api/signal/". Because of the contains check, a custom value that
        // already holds the path is not doubled.
        return if (!url.contains(SIGNALING_PATH)) url + SIGNALING_PATH else url
    }

    /**
     * Read the current signaling host value from the URL provider.
     */
    private fun readSignalingHost(): String {
        // Only the known URL loses its path for display; other URLs keep theirs.
        return if (urlProvider.getSignalingUrl() == SIGNALING_HOST + SIGNALING_PATH) {
            SIGNALING_HOST
        } else {
            urlProvider.getSignalingUrl()
        }
    }

    /**
     * Save the signaling URL to the URL provider.
     */
    private fun saveSignalingUrl(url: String) {
        Logger2.logDebug(TAG, "setSignaling() $url")
        // Empty clears both URLs. Otherwise the base URL keeps the bare host, and only the
        // signaling URL gets the path.
        if (url.isEmpty()) {
            urlProvider.setSignalingUrl("")
            urlProvider.setBaseUrl("")
        } else {
            urlProvider.setSignalingUrl(withSignalPath(url))
            urlProvider.setBaseUrl(url)
        }
    }

    /**
     * Save the current server configuration, reset the auth configuration and kill the process.
     */
    fun saveServer() {
        Logger2.logDebug(TAG, "saveServer")
        // A selection that matches no option writes nothing for that server.
        if (selectedIdp == idpOptions[0]) {
            urlProvider.setIdpUrl("")
        } else if (selectedIdp == idpOptions[1]) {
            urlProvider.setIdpUrl(IDP_HOST + WELL_KNOWN_PATH)
        } else if (selectedIdp == idpOptions[2]) {
            urlProvider.setIdpUrl(withWellKnownPath(customIdp))
        }

        if (selectedSignaling == signalingOptions[0]) {
            saveSignalingUrl("")
        } else if (selectedSignaling == signalingOptions[1]) {
            saveSignalingUrl(SIGNALING_HOST)
        } else if (selectedSignaling == signalingOptions[2]) {
            saveSignalingUrl(customSignaling)
        }

        // The auth configuration is reset after the new URLs are written. The kill must stay last,
        // since nothing after it runs.
        AuthConfiguration.getInstance(activity.getApplicationContext(), urlProvider).reset()
        Process.killProcess(Process.myPid())
    }

    /**
     * Update the currently selected IDP server option.
     */
    fun onIdpSelected(selectedOption: String) {
        // Stored in memory only until saveServer is called.
        selectedIdp = selectedOption
    }

    /**
     * Update the custom IDP URL.
     */
    fun onCustomIdpChanged(value: String) {
        customIdp = value
    }

    /**
     * Update the currently selected signaling server option.
     */
    fun onSignalingSelected(selectedOption: String) {
        selectedSignaling = selectedOption
    }

    /**
     * Update the custom signaling URL.
     */
    fun onCustomSignalingChanged(value: String) {
        customSignaling = value
    }
}
