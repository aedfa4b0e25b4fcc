package com.taldevo.webphone.services

import android.content.Context
import com.taldevo.webphone.config.ConfigProvider

/**
 * Once FeedConfig is initialized, later contexts' providers are ignored.
 */
object FeedConfigLoader {

    // Initializes FeedConfig on first use only.
    fun load(context: Context): FeedConfig =
        ConfigProvider.getInstance(context).let { configProvider ->
            FeedConfig.takeIf { it.isInitialized() }
                ?: FeedConfig.invoke(configProvider)
        }
}
