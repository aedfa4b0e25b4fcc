/*
 * Lets a debug screen start and stop tethering through one TetheringController, shown to the user
 * as toasts and debug logs from a single shared callback. It can also open the system screen where
 * this app is granted permission to modify system settings.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import app.log.Logger2
import com.taldevo.webphone.services.tethering.TetheringCallback
import com.taldevo.webphone.services.tethering.TetheringController

/**
 * Helper class to handle tethering functionality for the debug interface.
 */
class DebugTetheringHelper(private val context: Context) {
    companion object {
        const val TAG = "DebugTetheringHelper"
    }

    /**
     * Created once per helper, so start and stop act on the same controller.
     */
    private val tetheringManager = TetheringController(context)

    /**
     * Tethering callback interface for handling tethering events.
     */
    private val tetheringCallback =
        object : TetheringCallback {
            override fun onStarted() {
                Logger2.logDebug(TAG, "tetheringNotInitialized")
                Toast.makeText(context, "Tethering not initialized", Toast.LENGTH_SHORT).show()
            }

            override fun onStopped() {
                Logger2.logDebug(TAG, "tetheringStarted")
                Toast.makeText(context, "Tethering started", Toast.LENGTH_SHORT).show()
            }

            override fun onError(error: Int) {
                Logger2.logDebug(TAG, "tetheringFailed $error")
                // The error is shown as the raw integer code, not mapped to text.
                Toast.makeText(context, "Tethering failed, error=$error", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Open the system settings for write settings permission.
     */
    fun openWriteSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The package URI opens this app's own entry instead of the list of all apps.
        intent.data = Uri.parse("package:${context.packageName}")
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // needs NEW_TASK or it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Start tethering
     */
    fun startTethering() {
        tetheringManager.startTethering(tetheringCallback)
    }

    /**
     * Stop tethering
     */
    fun stopTethering() {
        tetheringManager.stopTethering()
    }
}
