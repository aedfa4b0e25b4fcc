/*
 * Provides share-item expiration settings: a fixed three-day window in milliseconds (259,200,000)
 * and whether FeatureSettings enables expiration.
 */
package com.taldevo.webphone.renriTro.logic

import com.taldevo.webphone.applicationFeatures.FeatureSettings
import java.util.concurrent.TimeUnit

class FeedExpirationConfig(
    private val featureProvider: FeatureSettings,
    private val testConfig: TestConfig = TestConfig()
) {
    fun getExpirationMillis(): Long {
        return EXPIRATION_MILLIS
    }

    fun isFeatureEnabled(): Boolean {
        return featureProvider.isExpirationShareItemEnabled()
    }

    companion object {
        private val EXPIRATION_MILLIS = TimeUnit.DAYS.toMillis(3)
    }
}
