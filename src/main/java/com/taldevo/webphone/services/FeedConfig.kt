package com.taldevo.webphone.services

import app.log.Logger2
import com.taldevo.webphone.config.ConfigProvider

/**
 * The object is also a function of ConfigProvider. Each invoke rebinds the provider and returns
 * the same instance.
 */
object FeedConfig : (ConfigProvider) -> FeedConfig {
    private const val TAG = "FeedConfig"
    /**
     * Any getter or setter used before invoke throws UninitializedPropertyAccessException.
     */
    private lateinit var configProvider: ConfigProvider
    private var lastUpdate: Long = 0
    private var cachedFullScreenIntent: Boolean? = null
    private var initialized: Boolean? = null
    fun fullScreenIntentRequested(): Boolean? {
        // A null cache is read again on every call, so a provider value of null is never cached.
        if (cachedFullScreenIntent == null) {
            cachedFullScreenIntent = configProvider.isFullScreenIntentPermissionRequested
        }
        return cachedFullScreenIntent
    }

    fun lastUpdateMillis(): Long {
        // Zero means not loaded yet. A stored value that is not numeric makes toLong throw.
        if (lastUpdate == 0L) {
            configProvider.appUpdateBannerHasBeenShown?.toLong()?.let {
                lastUpdate = it
            }
        }
        return lastUpdate
    }

    override operator fun invoke(configProvider: ConfigProvider): FeedConfig {
        Logger2.logDebug(TAG, "invoke")
        initialized = true
        this.configProvider = configProvider
        return this
    }

    fun isInitialized(): Boolean {
        return initialized == true
    }

    fun disableFullScreenIntent() {
        configProvider.isFullScreenIntentPermissionRequested = false
        // The cache is cleared rather than set to false, so the next read goes back to the
        // provider.
        cachedFullScreenIntent = null
    }

    fun resetLastUpdate() {
        // Only the in-memory copy is cleared; the next lastUpdateMillis reloads the stored time.
        lastUpdate = 0L
    }

    fun enableFullScreenIntent() {
        configProvider.isFullScreenIntentPermissionRequested = true
        cachedFullScreenIntent = true
    }

    fun recordUpdate() {
        val updateTime = System.currentTimeMillis()
        configProvider.appUpdateBannerHasBeenShown = updateTime.toString()
        lastUpdate = updateTime
    }
}
