/*
 * Wraps another ForegroundLauncher and drops a launch, only logging it, while a system dialog is
 * showing or the activity the Intent targets is already running. Otherwise it forwards the launch.
 * hide always forwards unchanged.
 */
package com.taldevo.webphone.permissions.request

import status.ActivityStatus
import status.SystemDialogStatus
import android.content.Intent
import app.log.Logger2
import launcher.ForegroundLauncher

class SingleForegroundLauncher(
    private val foregroundLauncher: ForegroundLauncher,
    private val systemDialogStatus: SystemDialogStatus,
    private val activityStatus: ActivityStatus
) : ForegroundLauncher {
    companion object {
        const val TAG = "SingleForegroundLauncher"
    }

    override fun launch(intent: Intent) {
        Logger2.logDebug(TAG, "launch")
        // The system dialog is checked first, so the activity status is not queried while a dialog
        // is showing.
        if (systemDialogStatus.isShowing()) {
            Logger2.logDebug(TAG, "System dialog is already running, canceling request")
        } else if (activityStatus.getStatus(intent).isRunning()) {
            Logger2.logDebug(TAG, "Activity is already running, canceling request")
        } else {
            foregroundLauncher.launch(intent)
        }
    }

    override fun hide() {
        foregroundLauncher.hide()
    }
}
