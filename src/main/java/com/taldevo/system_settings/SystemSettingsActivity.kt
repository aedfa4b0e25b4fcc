package com.taldevo.system_settings

import android.app.Activity
import android.os.Bundle

/**
 * Once opened, it calls the system settings screen that lets the app modify system settings
 * and closes itself.
 */
class SystemSettingsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context has no task of its own, so the launcher adds
        // FLAG_ACTIVITY_NEW_TASK.
        SystemSettingsLauncher(applicationContext).launch()
        finish()
    }
}
