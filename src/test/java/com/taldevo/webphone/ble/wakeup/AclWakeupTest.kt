package com.taldevo.webphone.ble.wakeup

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnboardingPreferences
import com.taldevo.webphone.ble.BleSessionService
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The BLE wake-up: the system's ACL broadcast for the bonded companion reaches the manifest's
 * AclWakeupReceiver, which starts the BLE session service; the service goes to the foreground
 * with its notification, or stops itself when the system reports the app restricted.
 */
@RunWith(RobolectricTestRunner::class)
class AclWakeupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val companion = "11:22:33:44:55:66"
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @Before
    fun pairedForBle() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        PairingConfigImpl().setVerifyState(true)
        OnboardingPreferences(app).setBtCompanionAddress(companion)
    }

    /** The system reports an ACL link change and the BLE session command it leads to, if any. */
    private fun acl(action: String, address: String, transport: Int): Intent? {
        app.sendBroadcast(Intent(action)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(address))
            .putExtra(BluetoothDevice.EXTRA_TRANSPORT, transport))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedService
    }

    @Test
    fun theCompanionsConnectStartsTheBleSessionInTheForeground() {
        val start = acl(BluetoothDevice.ACTION_ACL_CONNECTED, companion, BluetoothDevice.TRANSPORT_LE)!!
        assertEquals(BleSessionService.ACTION_START_SESSION, start.action)

        val service = Robolectric.buildService(BleSessionService::class.java, start).create().startCommand(0, 1).get()
        assertEquals(101, shadowOf(service).lastForegroundNotificationId)
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theNotificationsHangUpStopsTheSession() {
        val start = acl(BluetoothDevice.ACTION_ACL_CONNECTED, companion, BluetoothDevice.TRANSPORT_LE)!!
        val session = Robolectric.buildService(BleSessionService::class.java, start).create().startCommand(0, 1)
        val hangUp = shadowOf(session.get()).lastForegroundNotification.actions.single().actionIntent
        session.withIntent(shadowOf(hangUp).savedIntent).startCommand(0, 2)
        assertTrue(shadowOf(session.get()).isForegroundStopped)
    }

    @Test
    fun restrictedByTheSystemTheSessionServiceStopsItself() {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setBackgroundRestricted(true)
        val start = acl(BluetoothDevice.ACTION_ACL_CONNECTED, companion, BluetoothDevice.TRANSPORT_LE)!!

        val service = Robolectric.buildService(BleSessionService::class.java, start).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aClassicDisconnectOfTheCompanionStopsTheSession() {
        val stop = acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, companion, BluetoothDevice.TRANSPORT_BREDR)!!
        assertEquals(BleSessionService.ACTION_STOP_SESSION, stop.action)
    }

    @Test
    fun otherDevicesAndAnUnverifiedPairingDoNotWakeIt() {
        assertNull(acl(BluetoothDevice.ACTION_ACL_CONNECTED, "AA:BB:CC:DD:EE:FF", BluetoothDevice.TRANSPORT_LE))
        PairingConfigImpl().setVerifyState(false)
        assertNull(acl(BluetoothDevice.ACTION_ACL_CONNECTED, companion, BluetoothDevice.TRANSPORT_LE))
    }
}
