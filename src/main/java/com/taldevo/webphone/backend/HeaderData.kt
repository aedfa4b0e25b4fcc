/*
 * Builds the HTTP headers sent with backend requests: account and session headers from the auth
 * state plus device and app description headers, with null or empty values dropped.
 */
package com.taldevo.webphone.backend

import android.os.Build
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.backend.auth.AuthStateManager
import java.util.Locale

class HeaderData(private val authStateManager: AuthStateManager) {
    private fun isNotNullOrEmpty(sequence: CharSequence?): Boolean {
        return !(sequence.isNullOrEmpty())
    }

    /**
     * A getter, so the map is rebuilt on each read and follows the current session, locale and
     * device state.
     */
    val headers: Map<String, String>
        get() {
        val sharedHeaders = mapOf(
            "x-AccountId" to authStateManager.getUserId(),
            "x-Sid" to authStateManager.getSessionId())
            .filter { entry ->  entry.value != null && isNotNullOrEmpty(entry.value) }

        val deviceInfoHeaders = mapOf(
            "x-Platform" to "android",
            "x-OSVersion" to Build.VERSION.SDK_INT.toString(),
            "x-AppVersion" to "20.30.8495",
            "x-AppLanguage" to Locale.getDefault().toLanguageTag(),
            "x-DeviceModel" to Build.MODEL,
            "x-DeviceManufacturer" to Build.MANUFACTURER,
            "x-InstallationId" to WebPhoneApplication.instance.installId
        ).filter { entry -> isNotNullOrEmpty(entry.value)}

        // The two key sets are disjoint, so the plus simply unions them.
        return (sharedHeaders + deviceInfoHeaders)
    }
}
