package com.taldevo.webphone.app.mde.debug.helpers

import com.taldevo.webphone.services.FeedConfig

/**
 * Helper class to handle feed configuration-related functionality for the debug interface.
 */
class FeedConfigHelper(private val feedConfig: FeedConfig) {
    /**
     * Reset the feed configuration.
     */
    fun resetFeedConfig() {
        // All reset logic lives in FeedConfig; this helper keeps no state.
        feedConfig.disableFullScreenIntent()
    }
}
