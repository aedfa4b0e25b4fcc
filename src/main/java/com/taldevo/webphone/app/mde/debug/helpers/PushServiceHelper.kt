package com.taldevo.webphone.app.mde.debug.helpers

import android.os.Process
import push.test_config.PushServiceTestConfig

/**
 * Helper class to handle push service configuration for the debug interface.
 */
class PushServiceHelper(private val pushServiceTestConfig: PushServiceTestConfig) {
    /**
     * List of available push service options.
     */
    val options = listOf("Default", "Alternative")

    /**
     * Currently selected push service option.
     */
    var selectedOption: String = getDefaultOption()
        private set

    /**
     * Get the option matching the current configuration.
     */
    private fun getDefaultOption(): String {
        // Called while the object is built, so options must stay declared above selectedOption or
        // it would not be initialized yet.
        return if (pushServiceTestConfig.isAlternative) options[1] else options[0]
    }

    /**
     * Apply the selected option and kill the process.
     */
    fun applySelectionAndRestart() {
        // A value matching neither option leaves the config unchanged, but the process is still
        // killed.
        if (selectedOption == options[0]) {
            pushServiceTestConfig.isAlternative = false
        } else if (selectedOption == options[1]) {
            pushServiceTestConfig.isAlternative = true
        }
        Process.killProcess(Process.myPid())
    }

    /**
     * Update the currently selected push service option.
     */
    fun onOptionSelected(selectedOption: String) {
        // Only the in-memory choice changes; nothing is saved until applySelectionAndRestart.
        this.selectedOption = selectedOption
    }
}
