package com.taldevo.webphone.services

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.taldevo.bluetooth.BluetoothEnableActivity
import com.taldevo.proto.rpc.services.bluetooth3.BleAdvertisingEvent
import com.taldevo.proto.rpc.services.bluetooth3.BleAdvertisingState
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothDiscoveryState
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothDiscoveryStateResponse
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothState
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothStateEvent
import com.taldevo.proto.rpc.services.bluetooth3.BluetoothStateResponse
import com.taldevo.proto.rpc.services.bluetooth3.DiscoverableNameResponse
import com.taldevo.proto.rpc.services.bluetooth3.PersistentBleAdvertisingStateRequest
import com.taldevo.proto.rpc.services.bluetooth3.PersistentBleAdvertisingStateResponse
import com.taldevo.proto.rpc.services.bluetooth3.StartAdHocAdvertisingRequest
import com.taldevo.proto.rpc.services.bluetooth3.StartAdHocAdvertisingResponse
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.RequestResult
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.permissions.bluetooth.BluetoothPermissionActivity
import com.taldevo.webphone.ble.BleUuidProvider
import com.taldevo.webphone.ble.SessionStateHolder
import com.taldevo.webphone.services.bluetooth.BluetoothStateListener
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus
import com.taldevo.webphone.services.bluetooth.LauncherFactory
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.setup.PermissionsProvider
import com.taldevo.webrtc.apprtc.PcRpcLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** bluetooth3.Bluetooth over the phone's adapter, as RpcServicesProvider builds it. */
@RunWith(RobolectricTestRunner::class)
class BluetoothServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
    private val link = PcRpcLink()
    private lateinit var service: Bluetooth3Impl

    @Before
    fun setUp() {
        val permissions = PermissionsProvider(context, FeaturesFactory.getFeatures(context))
        val launchers = LauncherFactory(context)
        service = Bluetooth3Impl(
            BluetoothApiImpl(DefaultBluetoothStatus(), permissions, launchers.createBluetoothLauncher(), BluetoothStateListener(context)),
            BleApi(
                DefaultBluetoothStatus(), permissions, launchers.createBleLauncher(), SessionStateHolder.getState(),
                PairingConfigImpl(), BleUuidProvider(PairingConfigImpl())
            ),
            link.launcher()
        )
        link.register(service)
        val started = CountDownLatch(1)
        service.addListener { started.countDown() }
        assertTrue(started.await(5, TimeUnit.SECONDS))
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
    }

    @After
    fun tearDown() {
        service.stop()
        link.close()
    }

    @Test
    fun pcReadsTheStateAsksToTurnBluetoothOnAndHearsItComeOn() {
        adapter.setEnabled(false)
        BluetoothAdapter.getDefaultAdapter().setName("Pixel 9")
        fun state() = BluetoothStateResponse.parseFrom(link.call(1, "bluetooth3.Bluetooth.getBluetoothState", Empty.getDefaultInstance()).payload).state
        assertEquals(BluetoothState.BT_POWERED_OFF, state())
        assertEquals("Pixel 9", DiscoverableNameResponse.parseFrom(
            link.call(2, "bluetooth3.Bluetooth.getDiscoverableName", Empty.getDefaultInstance()).payload).name)

        // The app's process is in the foreground: the system's enable request opens at once.
        assertTrue(link.call(3, "bluetooth3.Bluetooth.turnOnBluetooth", Empty.getDefaultInstance()).ok)
        assertEquals(BluetoothEnableActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)

        link.send(4, "bluetooth3.Bluetooth.registerEventOnBluetoothStateChanged", Empty.getDefaultInstance())
        Thread.sleep(200)
        adapter.setEnabled(true)
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(BluetoothState.BT_POWERED_ON, BluetoothStateEvent.parseFrom(link.response().also { assertEquals(4, it.seq) }.payload).state)
        assertEquals(BluetoothState.BT_POWERED_ON, state())

        // Discovery: the phone is asked to become discoverable for ten minutes.
        assertTrue(link.call(5, "bluetooth3.Bluetooth.startBluetoothDiscovery", Empty.getDefaultInstance()).ok)
        val discoverable = shadowOf(context).nextStartedActivity
        assertEquals(BluetoothPermissionActivity::class.java.name, discoverable.component!!.className)
        assertEquals(600, discoverable.getIntExtra("com.taldevo.webphone.permissions.bluetooth.BT_DISCOVERABLE_DURATION_EXTRA", 0))
        adapter.setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE)
        assertEquals(BluetoothDiscoveryState.ACTIVE, BluetoothDiscoveryStateResponse.parseFrom(
            link.call(6, "bluetooth3.Bluetooth.getBluetoothDiscoveryState", Empty.getDefaultInstance()).payload).state)
    }

    @Test
    fun pcSwitchesAdvertisingAndHearsItStart() {
        adapter.setEnabled(true)
        val result = PersistentBleAdvertisingStateResponse.parseFrom(link.call(1, "bluetooth3.Bluetooth.setPersistentBleAdvertisingState",
            PersistentBleAdvertisingStateRequest.newBuilder().setState(PersistentBleAdvertisingStateRequest.State.ENABLED).build()).payload)
        assertEquals(RequestResult.SUCCESS, result.result)
        assertEquals("com.taldevo.webphone.ble.ACTION_START_SESSION", shadowOf(context).nextStartedService.action)

        val adHoc = StartAdHocAdvertisingResponse.parseFrom(link.call(2, "bluetooth3.Bluetooth.startAdHocBleAdvertising",
            StartAdHocAdvertisingRequest.newBuilder().setUuid("6e400001-b5a3-f393-e0a9-e50e24dcca9e").build()).payload)
        assertEquals(RequestResult.SUCCESS, adHoc.result)
        val adHocStart = shadowOf(context).nextStartedService
        assertEquals("6e400001-b5a3-f393-e0a9-e50e24dcca9e", adHocStart.getStringExtra("com.taldevo.webphone.ble.EXTRA_UUID_ADHOC"))

        link.send(3, "bluetooth3.Bluetooth.registerEventOnBleAdvertisingStateChanged", Empty.getDefaultInstance())
        Thread.sleep(200)
        SessionStateHolder.getState().publish(SessionStateHolder.SessionState.Started)
        assertEquals(BleAdvertisingState.STARTED, BleAdvertisingEvent.parseFrom(link.response().also { assertEquals(3, it.seq) }.payload).state)

        // Bluetooth off: advertising can't start.
        adapter.setEnabled(false)
        assertEquals(RequestResult.FAILURE, StartAdHocAdvertisingResponse.parseFrom(link.call(4, "bluetooth3.Bluetooth.startAdHocBleAdvertising",
            StartAdHocAdvertisingRequest.newBuilder().setUuid("x").build()).payload).result)
    }
}
