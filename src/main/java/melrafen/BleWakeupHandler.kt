/*
 * Decides whether a Bluetooth link change for the paired companion should start or stop a BLE
 * session. Events for any other address are dropped. A connect always starts the session and a
 * classic-link disconnect always stops it. Any other disconnect stops it only when the companion
 * is no longer among the connected devices.
 */
package melrafen

import android.Manifest
import app.log.Logger2
import app.onboarding.OnboardingPreferences
import app.permission.PermissionChecker
import com.taldevo.webphone.ble.BtConnectionQuery
import com.taldevo.webphone.services.bluetooth.BleLauncher

class BleWakeupHandler(
    private val bleLauncher: BleLauncher,
    private val bleConnectionQuery: BtConnectionQuery,
    private val permissionsProvider: PermissionChecker,
    private val onboardingConfig: OnboardingPreferences,
) {

    fun handleEvent(event: BluetoothEvent) {
        val pairedAddress = onboardingConfig.btCompanionAddress
        Logger2.logDebug(TAG, "pairedAddress: $pairedAddress")
        if (event.computeAddress() != pairedAddress) {
            Logger2.logError(TAG, "wrong address")
            return
        }
        // Without BLUETOOTH_CONNECT the device list is not queried and the companion counts as not
        // connected, so such a disconnect still stops the session.
        val isConnected = if (permissionsProvider.isGranted(listOf(Manifest.permission.BLUETOOTH_CONNECT))) {
            bleConnectionQuery.getConnectedDeviceAddresses().contains(pairedAddress)
        } else {
            Logger2.logError(TAG, "permissions not granted")
            false
        }
        Logger2.logDebug(TAG, "isConnected: $isConnected")
        if (event.getEventType() == BluetoothEvent.EventType.Connected) {
            Logger2.logDebug(TAG, "start advertising")
            bleLauncher.startSession()
        } else if (event.getEventType() == BluetoothEvent.EventType.Disconnected &&
            event.getLinkType() == BluetoothEvent.LinkType.Bluetooth
        ) {
            Logger2.logDebug(TAG, "stop advertising: connected")
            bleLauncher.stopSession()
        } else if (event.getEventType() == BluetoothEvent.EventType.Disconnected && !isConnected) {
            Logger2.logDebug(TAG, "stop advertising: not connected")
            bleLauncher.stopSession()
        }
    }

    companion object {
        const val TAG = "BleWakeup"
    }
}
