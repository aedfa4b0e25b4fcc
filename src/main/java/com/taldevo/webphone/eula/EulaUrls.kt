/*
 * Builds the privacy, terms and evaluation-license links by adding fixed paths to a base URL, and
 * reads the app name from resources. Each getter resolves the base again and returns
 * base/api/viewer/redirect/<page>. For example, the terms link ends in /api/viewer/redirect/terms.
 * The class stores only the Context.
 */
package com.taldevo.webphone.eula

import android.content.Context
import com.taldevo.webphone.R

class EulaUrls(private val context: Context) {

    // Uses the fixed web host when one is set, else the full base URL from resources.
    private fun resolveBaseUrl(): String =
        if (isValidHost("webhost.example")) "https://webhost.example" else context.getString(R.string.eula_website_host_url)

    /**
     * A host passes only when it is longer than HOST_MIN_LENGTH, so two characters fail and three
     * pass.
     */
    private fun isValidHost(host: String): Boolean = host.length > HOST_MIN_LENGTH

    fun getPrivacyUrl(): String {
        val webhostUrl = resolveBaseUrl()
        return "$webhostUrl/api/$PRIVACY_PATH"
    }

    fun getTermsUrl(): String {
        val webhostUrl = resolveBaseUrl()
        return "$webhostUrl/api/$TERMS_PATH"
    }

    fun getEvaluationLicenseUrl(): String {
        val webhostUrl = resolveBaseUrl()
        return "$webhostUrl/api/$EVALUATION_LICENSE_PATH"
    }

    fun getAppName(): String = context.getString(R.string.app_name)

    companion object {
        private const val HOST_MIN_LENGTH = 2
        // All three page paths share this prefix, and the getters place it under /api/.
        private const val REDIRECT_PATH = "viewer/redirect"
        private const val PRIVACY_PATH = "$REDIRECT_PATH/privacy"
        private const val TERMS_PATH = "$REDIRECT_PATH/terms"
        private const val EVALUATION_LICENSE_PATH = "$REDIRECT_PATH/evaluationLicense"
    }
}
