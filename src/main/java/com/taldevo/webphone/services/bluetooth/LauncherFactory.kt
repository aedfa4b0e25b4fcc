/*
 * Creates both Bluetooth launchers from one context. The Bluetooth launcher gets a foreground
 * launcher from PermissionRequestFactory, built with notification id 111.
 */
package com.taldevo.webphone.services.bluetooth

import android.content.Context
import com.taldevo.webphone.permissions.request.PermissionRequestFactory

class LauncherFactory(private val context: Context) {
    fun createBleLauncher() = BleLauncher(context)

    fun createBluetoothLauncher(): BluetoothLauncher {
        val launcher = PermissionRequestFactory(context).createLauncher(
            notificationId = 111,
        )
        return BluetoothLauncher(context, launcher)
    }
}
