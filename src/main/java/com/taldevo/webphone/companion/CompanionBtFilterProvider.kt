/*
 * Supplies the companion filter from onboarding preferences: a one-element list holding the stored
 * Bluetooth address, or an empty list when none is stored.
 */
package com.taldevo.webphone.companion

import app.log.Logger2
import app.onboarding.OnboardingPreferences

class CompanionBtFilterProvider(
    /**
     * Current on boarding configuration
     */
    private val onboardingConfig: OnboardingPreferences
) : CompanionApi {
    companion object {
        private const val TAG = "CompanionBtFilterProvider"
    }

    override suspend fun provide(): List<String> {
        Logger2.logDebug(TAG, "provide")
        val btAddress = onboardingConfig.btCompanionAddress
        // The address is logged through Logger2.describe, not as raw text.
        Logger2.logDebug(TAG, "bt address: ${Logger2.describe(btAddress)}")
        return if (btAddress != null) {
            listOf(btAddress)
        } else {
            listOf()
        }
    }
}
