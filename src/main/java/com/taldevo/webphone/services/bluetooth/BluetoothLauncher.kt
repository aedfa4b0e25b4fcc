/*
 * Builds intents for a discoverability request and for the Bluetooth enable screen, and hands them
 * to foregroundLauncher instead of starting them directly.
 */
package com.taldevo.webphone.services.bluetooth

import android.content.Context
import android.content.Intent
import com.taldevo.bluetooth.BluetoothEnableActivity
import com.taldevo.webphone.permissions.bluetooth.BluetoothPermissionActivity
import launcher.ForegroundLauncher

class BluetoothLauncher(
    private val context: Context,
    private val foregroundLauncher: ForegroundLauncher,
) {
    fun requestDiscoverable() {
        val intent = Intent(context, BluetoothPermissionActivity::class.java)
        val duration = 600
        intent.putExtra("com.taldevo.webphone.permissions.bluetooth.BT_DISCOVERABLE_DURATION_EXTRA", duration)
        // NEW_TASK is required because context may not be an activity. REORDER_TO_FRONT brings an
        // existing instance forward instead of stacking a new one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
        )
        foregroundLauncher.launch(intent)
    }

    fun requestEnable() {
        val intent = Intent(context, BluetoothEnableActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
        )
        foregroundLauncher.launch(intent)
    }
}
