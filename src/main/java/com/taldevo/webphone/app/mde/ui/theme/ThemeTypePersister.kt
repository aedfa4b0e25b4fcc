/*
 * Persists the theme as the AppTheme constant's name in ConfigProvider's themeType and parses it
 * back.
 */
package com.taldevo.webphone.app.mde.ui.theme

import com.taldevo.webphone.config.ConfigProvider
import app.log.Logger2

class ThemeTypePersister(
    private val configProvider: ConfigProvider,
) {
    fun load(): AppTheme? {
        val name = configProvider.themeType
        Logger2.logDebug(TAG, "load: $name")

        return try {
            // valueOf matches names exactly. A stored value that names no constant is logged and
            // returned as null, and the caller then picks a default.
            AppTheme.valueOf(name)
        } catch (e: IllegalArgumentException) {
            Logger2.logError(TAG, e.message.toString())
            null
        }
    }

    fun save(themeType: AppTheme) {
        Logger2.logDebug(TAG, "save: $themeType")
        configProvider.themeType = themeType.name
    }

    companion object {
        const val TAG = "ThemeTypePersister"
    }
}
