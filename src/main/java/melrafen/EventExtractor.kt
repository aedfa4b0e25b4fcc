/*
 * Turns an ACL connect or disconnect broadcast Intent into a BluetoothEvent. It reads the device
 * extra, maps the action to an event type and maps the transport extras to a link type.
 */
package melrafen

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build
import app.log.Logger2

class EventExtractor {
    private fun getLinkType(intent: Intent): BluetoothEvent.LinkType {
        // EXTRA_TRANSPORT is read only on API 33 and later; older releases start at -1, which
        // forces the fallback extra below.
        var transport =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getIntExtra(BluetoothDevice.EXTRA_TRANSPORT, -1)
            } else {
                -1
            }
        Logger2.logDebug(TAG, "getLink transport: $transport")
        if (transport < 0) {
            // fall back to the Samsung-specific link type extra
            transport = intent.getIntExtra("com.samsung.bluetooth.device.extra.LINKTYPE", -1)
            Logger2.logDebug(TAG, "getLink samsung-transport: $transport")
        }

        // Any value other than BR/EDR or LE, including -1 when neither extra is present, yields
        // Unknown.
        return when (transport) {
            BluetoothDevice.TRANSPORT_BREDR -> BluetoothEvent.LinkType.Bluetooth
            BluetoothDevice.TRANSPORT_LE -> BluetoothEvent.LinkType.Ble
            else -> BluetoothEvent.LinkType.Unknown
        }
    }

    fun extractEvent(intent: Intent): BluetoothEvent? {
        val device: BluetoothDevice = intent.extras
            ?.getParcelable(BluetoothDevice.EXTRA_DEVICE)
            ?: run {
                Logger2.logError(TAG, "no device")
                return null
            }
        // Actions other than the two ACL ones still produce an event, typed Unknown, rather than
        // null; only a missing device extra returns null.
        val type: BluetoothEvent.EventType = when (intent.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> BluetoothEvent.EventType.Connected
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> BluetoothEvent.EventType.Disconnected
            else -> BluetoothEvent.EventType.Unknown
        }
        val link = getLinkType(intent)
        return BluetoothEvent(device.address, type, link)
    }

    companion object {
        const val TAG: String = "EventExtractor"
    }
}
