package com.taldevo.webphone.app.mde.debug.helpers

import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateState
import com.taldevo.webphone.config.ConfigProvider
import com.taldevo.webphone.services.FeedConfig

/**
 * Helper class to handle software update debugging functionality.
 */
class DebugSwUpdateHelper(lastState: SwUpdateState, private val configProvider: ConfigProvider, private val feedConfig: FeedConfig) {
    // The update state
    private var updateState: SwUpdateState = lastState

    /**
     * Gets a label for the current state.
     */
    fun getStateLabel(): String {
        // Shows the local selection, which takes effect only once applyUpdate is called.
        return updateState.value
    }

    /**
     * Clear update settings by resetting state and version.
     */
    fun clearUpdateSettings() {
        // Clears the stored state and version in the config, and the copy held by the feed config.
        configProvider.lastAppUpdateState = null
        configProvider.lastAppUpdateVersion = null
        feedConfig.resetLastUpdate()
    }

    /**
     * Clear update overrides by resetting date and banner state.
     */
    fun clearUpdateOverrides() {
        configProvider.lastAppUpdateDate = null
        configProvider.appUpdateBannerHasBeenShown = null
    }

    /**
     * Apply the current update state.
     */
    fun applyUpdate() {
        // Only here is the selected state passed on; setUpdateState alone affects nothing outside
        // this helper.
        SwUpdateObserver.onUpdateState(updateState)
    }

    /**
     * Set the state based on the given value string.
     */
    fun setUpdateState(selectedOption: String) {
        // An unrecognised value is ignored, and the previous state is kept.
        SwUpdateState.fromValue(selectedOption)?.let {
            updateState = it
        }
    }

    /**
     * Get a list of all available update state values.
     */
    fun getUpdateStateNames(): List<String> {
        // Values are listed in the order the enum entries are declared.
        return SwUpdateState.entries.map { it.value }
    }
}
