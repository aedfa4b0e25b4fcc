/*
 * Opens this app's settings screen through AppSettingsLauncher, with no UI, then finishes at once.
 */
package com.taldevo.app_settings

import android.app.Activity
import android.os.Bundle

class AppSettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // no UI - just launch
        AppSettingsLauncher(applicationContext).launch()
        finish()
    }
}
