/*
 * Gets Bluetooth switched on and reports true or false to one observer. If the adapter is already
 * on, the callback is answered at once and not stored. Otherwise it is kept in callback and
 * answered when the system enable dialog returns, with RESULT_OK meaning true. From Android 12 on,
 * the dialog is launched only once the Bluetooth permissions are granted, either already or
 * through permissionRequestLauncher. A request that does not succeed answers false without showing
 * the dialog.
 */
package com.taldevo.webphone.permissions.request

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import com.taldevo.utils.Observable
import com.taldevo.webphone.services.bluetooth.BluetoothStatus
import app.log.Logger2
import app.permission2.PermissionRequestLauncher

class BtEnableLauncher(
    caller: ActivityResultCaller,
    private val btProvider: BluetoothStatus,
    private val permissionRequestLauncher: PermissionRequestLauncher
) : Observable<Boolean> {
    /**
     * Holds one pending observer. A new launch replaces it, and it is cleared once the
     * enable dialog returns.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Activity result launchers must be registered before the caller is started, so this one is
     * created as a field at construction.
     */
    private val enableLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onEnableResult(it)
    }

    private fun onEnableResult(result: ActivityResult) {
        Logger2.logDebug(TAG, "BT enable result: $result")
        callback?.invoke(result.resultCode == Activity.RESULT_OK)
        // forget observer
        callback = null
    }

    override fun launch(callback: (Boolean) -> Unit) {
        Logger2.logDebug(TAG, "launch BT enable dialog")
        // Example: with Bluetooth already on, the callback gets true before launch returns, and no
        // dialog or permission request is shown.
        if (btProvider.isEnabled()) {
            Logger2.logDebug(TAG, "already enabled")
            callback.invoke(true)
            return
        }

        // Stored before any launch so that onEnableResult and the permission callbacks can reach
        // it. This replaces an earlier observer that has not yet been answered.
        this.callback = callback

        // From Android 12 on, a permission is requested before enabling
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            // Both connect and advertise must already be held for the request step to be skipped.
            if (permissionRequestLauncher.arePermissionsGranted(
                    listOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    )
                )
            ) {
                // all permissions granted
                enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                // request permission
                permissionRequestLauncher.requestPermissions(
                    listOf(Manifest.permission.BLUETOOTH_CONNECT),
                    {
                        // permissions granted
                        enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    },
                    {
                        // permissions denied
                        this.callback?.invoke(false)
                    },
                    {
                        // This third outcome also answers false without launching the dialog.
                        this.callback?.invoke(false)
                    }
                )
            }
        }
    }

    companion object {
        const val TAG = "BtEnableLauncher"
    }
}
