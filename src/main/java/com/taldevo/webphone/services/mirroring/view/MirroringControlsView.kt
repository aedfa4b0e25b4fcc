/*
 * Tracks whether this app holds the system-alert-window app-op and calls showView when it is
 * allowed. setStopListener stores the listener, checks the op once, then registers opListener so
 * each later change to that op for this package triggers a recheck. hide undoes this by
 * unregistering the watcher and clearing the listener, so it should follow setStopListener.
 */
package com.taldevo.webphone.services.mirroring.view

import android.app.AppOpsManager
import android.content.Context
import com.taldevo.utils.launchIo
import app.log.Logger2

class MirroringControlsView(context: Context) : MirroringViewControl {
    companion object {
        private const val TAG = "MirroringControlsView"
    }

    private var callback: MirroringViewControl.StopListener? = null
    private val appOps: AppOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    private val packageName: String = context.packageName
    private val opListener: AppOpsManager.OnOpChangedListener =
        AppOpsManager.OnOpChangedListener { op, packageName ->
            checkPermission(op, packageName)
        }

    private fun checkPermission(op: String, packageName: String) {
        Logger2.logDebug(TAG, "checkPermission $op")
        // Q and later use unsafeCheckOpNoThrow, while older releases use checkOpNoThrow. Both
        // return a mode instead of throwing for this process's uid.
        val mode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                op,
                android.os.Process.myUid(),
                packageName
            )
        } else {
            appOps.checkOpNoThrow(
                op,
                android.os.Process.myUid(),
                packageName
            )
        }
        Logger2.logDebug(TAG, "checkPermission $op, mode=$mode")
        // Any other mode, such as MODE_IGNORED or MODE_ERRORED, leaves the view untouched.
        if (mode == android.app.AppOpsManager.MODE_ALLOWED) {
            showView()
        }
    }

    private fun showView() {
        Logger2.logDebug(TAG, "showView")
        launchIo {
            // no-op
        }
    }

    override fun setStopListener(onStop: MirroringViewControl.StopListener) {
        this.callback = onStop
        // The op is checked once up front because the watcher only reports changes made after it
        // is registered.
        checkPermission("android:system_alert_window", packageName)
        appOps.startWatchingMode("android:system_alert_window", packageName, opListener)
    }

    override fun hide() {
        Logger2.logDebug(TAG, "hide")
        // Unregisters the same listener instance passed to startWatchingMode.
        appOps.stopWatchingMode(opListener)

        this.callback = null

        launchIo {
            // no-op
        }
    }
}
