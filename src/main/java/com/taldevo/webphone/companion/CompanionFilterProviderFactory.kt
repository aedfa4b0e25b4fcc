/*
 * Chooses the CompanionApi: useBluetooth true gives the Bluetooth address filter, false a Wi-Fi
 * SSID filter whose info provider is built with the main looper. Each call builds a new provider.
 */
package com.taldevo.webphone.companion

import android.content.Context
import app.onboarding.OnboardingPreferences
import com.taldevo.webphone.services.wifi.RemoteWifiInfoProviderFactory

object CompanionFilterProviderFactory {
    fun createFilterProvider(context: Context, useBluetooth: Boolean): CompanionApi =
        if (useBluetooth) {
            CompanionBtFilterProvider(OnboardingPreferences(context))
        } else {
            CompanionWifiFilterProvider(
                RemoteWifiInfoProviderFactory.createProvider(
                    context.mainLooper
                )
            )
        }
}
