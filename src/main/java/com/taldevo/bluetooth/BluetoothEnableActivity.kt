/*
 * Opens the Bluetooth enable prompt through the launcher, then finishes at once without showing
 * its own UI.
 */
package com.taldevo.bluetooth

import android.app.Activity
import android.os.Bundle

class BluetoothEnableActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BluetoothEnableLauncher(applicationContext).launch()
        finish()
    }
}
