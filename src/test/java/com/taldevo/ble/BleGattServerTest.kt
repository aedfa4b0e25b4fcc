package com.taldevo.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGattServer
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser
import java.util.UUID

/** The persistent GATT link: server opened, advertised, and serving only the bonded companion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleGattServerTest {
    private val companion = "11:22:33:44:55:66"
    private val service = UUID.fromString("6698ACE1-1569-4DD4-84A6-3C5FF7894FFF")
    private val indicate = UUID.fromString("E5FFD1C9-41BC-43B9-B3E8-2C00BFDE3339")
    private val write = UUID.fromString("CF47EAEB-1119-40F6-98B5-F4D132306E1E")
    private val read = UUID.fromString("CF47EAEB-1119-40F6-98B5-F4D132306E1A")

    @Test
    fun gattServerAdvertisesAndServesTheCompanion() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)

        val client = BlePersistentConnectionClient(app, companion, service, indicate, write, read)
        val connected = mutableListOf<Boolean>()
        val subscribed = mutableListOf<Boolean>()
        client.start({ connected += it }, { subscribed += it })
        val channel = client.channel!!
        val gatt = Shadow.extract<ShadowBluetoothGattServer>(channel.server)
        val gattService = channel.server!!.getService(service)
        assertNotNull(gattService.getCharacteristic(read))
        assertNotNull(gattService.getCharacteristic(write))

        var started: Boolean? = null
        BleServer(app, client).startAdvertising { started = it }
        val advertiser = Shadow.extract<ShadowBluetoothLeAdvertiser>(adapter.bluetoothLeAdvertiser)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, started)
        assertEquals(1, advertiser.advertisementRequestCount)
        assertEquals(listOf(android.os.ParcelUuid(service)), advertiser.lastAdvertisingData.serviceUuids)

        fun cccd() = gattService.getCharacteristic(indicate).getDescriptor(UUID.fromString(BlePersistentConnectionClient.CCCD_UUID))
        val callback = gatt.gattServerCallback
        val pc = adapter.getRemoteDevice(companion)
        val stranger = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")
        callback.onConnectionStateChange(stranger, 0, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
        callback.onConnectionStateChange(pc, 0, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
        assertEquals(listOf(true), connected)

        // A stranger's subscription is refused; the companion's is acked with 0x20.
        callback.onDescriptorWriteRequest(stranger, 9, cccd(), false, true, 0, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
        assertEquals(emptyList<Boolean>(), subscribed)
        callback.onDescriptorWriteRequest(pc, 1, cccd(), false, true, 0, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
        assertEquals(listOf(true), subscribed)
        assertArrayEquals(byteArrayOf(0x20), gatt.responses.last())

        // The companion's write reaches the observer and is acked with 0x01.
        val received = mutableListOf<ByteArray>()
        channel.setWriteObserver { received += it; true }
        val writeChar: BluetoothGattCharacteristic = gattService.getCharacteristic(write)
        callback.onCharacteristicWriteRequest(pc, 2, writeChar, false, true, 0, byteArrayOf(7, 8))
        assertArrayEquals(byteArrayOf(0x01), gatt.responses.last())
        assertEquals(1, received.size)
        assertArrayEquals(byteArrayOf(7, 8), received[0])
    }
}
