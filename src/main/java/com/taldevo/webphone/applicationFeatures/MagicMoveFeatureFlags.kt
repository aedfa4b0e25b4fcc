/*
 * Reports hotspot as enabled only on Android R (API 30) or later; every other name, including
 * null, is enabled.
 */
package com.taldevo.webphone.applicationFeatures

import android.os.Build

class MagicMoveFeatureFlags : FeatureDataSource {
    override fun isFeatureEnabled(name: String?): Boolean =
        when (name) {
            "magic_move_enabled" -> true
            "hotspot_enabled" -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            else -> true
        }
}
