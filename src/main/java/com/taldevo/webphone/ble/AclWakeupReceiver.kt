/*
 * Starts or stops Bluetooth advertising when the device whose address is held in AddressStore gets
 * an ACL connect or disconnect broadcast. Each broadcast is logged with all its extras, its device
 * address is compared with the stored one, setup permissions are checked, and the intent action
 * then picks whether to start or stop. A matching device with any other action passes the checks
 * and changes nothing.
 */
package com.taldevo.webphone.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Logger2
import com.taldevo.webphone.applicationFeatures.FeatureFlags
import com.taldevo.webphone.services.bluetooth.BluetoothAdvertiser
import com.taldevo.webphone.setup.SetupPermissionChecker
import devicestore.AddressStore

class AclWakeupReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "AclWakeupReceiver"
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent?) {
        Logger2.debug(TAG, "onReceive ${intent?.toURI()}")
        // Returns when the intent or its action is null; past this point the intent is smart-cast
        // to non-null.
        if (intent?.action == null) {
            Logger2.debug(TAG, "onReceive null intent")
            return
        }
        intent.extras?.keySet()?.forEach { key ->
            Logger2.debug(TAG, "key: $key, value: ${intent.extras?.get(key)}")
        }
        val addressToConnect = AddressStore(context).readAddress()
        // The broadcast device arrives as a parcelable extra; without it this is null and the else
        // branch below logs a wrong address.
        val connectedAddress: BluetoothDevice? = intent.extras?.getParcelable(
            BluetoothDevice.EXTRA_DEVICE
        )
        Logger2.debug(TAG, "onReceive connectedAddress: $connectedAddress, address: $addressToConnect")
        // Only react to ACL events of the stored device
        if (connectedAddress != null && connectedAddress.address == addressToConnect) {
            val permissionChecker = SetupPermissionChecker(
                context,
                FeatureFlags.fromContext(context)
            )
            // Permissions are checked only once the address matches, so broadcasts from other
            // devices never reach this check.
            if (!permissionChecker.arePermissionsGranted()) {
                Logger2.error(TAG, "onReceive: permissions not granted")
                return
            }
            if (intent.action == BluetoothDevice.ACTION_ACL_CONNECTED) {
                Logger2.debug(TAG, "start advertising")
                // A new BluetoothAdvertiser is built for each broadcast, and obtain() is called
                // before advertising starts or stops.
                BluetoothAdvertiser(context).obtain().startAdvertising()
            } else if (intent.action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                Logger2.debug(TAG, "stop advertising")
                BluetoothAdvertiser(context).obtain().stopAdvertising()
            }
        } else {
            Logger2.error(TAG, "wrong address")
        }
    }
}
