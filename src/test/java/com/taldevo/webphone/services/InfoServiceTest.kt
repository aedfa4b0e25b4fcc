package com.taldevo.webphone.services

import android.app.ActivityManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import app.stats.DeviceStats
import battery.BatteryStatusProvider
import com.taldevo.diagnostics.device.SystemInfoProvider
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.info.BatteryHealth
import com.taldevo.proto.rpc.services.info.BatteryInfoResponse
import com.taldevo.proto.rpc.services.info.ChargingState
import com.taldevo.proto.rpc.services.info.CpuInfoResponse
import com.taldevo.proto.rpc.services.info.DeviceInfomation
import com.taldevo.proto.rpc.services.info.PCInfo
import com.taldevo.proto.rpc.services.info.RamInfoResponse
import com.taldevo.proto.rpc.services.info.StorageInfoResponse
import com.taldevo.proto.rpc.services.info.StorageType
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.renriTro.logic.TestConfig
import com.taldevo.webphone.session.ConnectionNameDataSource
import com.taldevo.webphone.stats.cpu.CpuStatsReader
import com.taldevo.webrtc.apprtc.PcRpcLink
import eol.EolState
import memory.RamStatsReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.StorageVolumeProvider

@RunWith(RobolectricTestRunner::class)
class InfoServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink()
    private val hub = ConnectionNameDataSource.getOrCreate(context)
    private val service: InfoServiceImpl

    init {
        // The provider is one per process and keeps its first context: built afresh on this run's.
        SystemInfoProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val stats = DeviceStats(
            CpuStatsReader(), RamStatsReader(context), StorageVolumeProvider(), BatteryStatusProvider(context), null
        )
        service = InfoServiceImpl(
            context, stats, SystemInfoProvider.getOrCreate(context), hub, EolState, TestConfig(context), link.looper
        )
        link.register(service)
    }

    @After
    fun tearDown() {
        service.stop()
        link.close()
    }

    private fun battery(level: Int, plugged: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PRESENT, true)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)

    @Test
    fun pcReadsBatteryRamAndDeviceInformation() {
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
        )
        val battery = BatteryInfoResponse.parseFrom(link.call(1, "info.Info.getBattery", Empty.getDefaultInstance()).payload)
        assertEquals(90f, battery.level, 0f)
        assertEquals(BatteryHealth.OVERHEAT, battery.health)
        assertEquals(ChargingState.CHARGING, battery.chargingState)

        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        val ram = RamInfoResponse.parseFrom(link.call(2, "info.Info.getRam", Empty.getDefaultInstance()).payload)
        assertEquals(4L shl 30, ram.total)
        assertEquals(1L shl 30, ram.available)

        val device = DeviceInfomation.parseFrom(
            link.call(3, "info.Info.getDeviceInformation", Empty.getDefaultInstance()).payload
        )
        assertEquals(android.os.Build.MODEL, device.model)
    }

    @Test
    fun pcReadsCpuAndStorage() {
        val cpu = CpuInfoResponse.parseFrom(link.call(1, "info.Info.getCpu", Empty.getDefaultInstance()).payload)
        assertEquals(Runtime.getRuntime().availableProcessors(), cpu.coresNum)
        assertEquals(cpu.coresNum, cpu.cureInfosCount)

        val storage = StorageInfoResponse.parseFrom(link.call(2, "info.Info.getStorage", Empty.getDefaultInstance()).payload)
        assertEquals(storage.storageInfosCount, storage.totalResults)
        val internal = storage.storageInfosList.first()
        assertEquals(StorageType.INTERNAL, internal.type)
        assertEquals(Environment.getDataDirectory().totalSpace, internal.total)
    }

    @Test
    fun subscribedPcHearsEachBatteryChange() {
        // The session starts the service (its battery listener) before the PC subscribes.
        service.addListener {}
        link.send(5, "info.Info.registerEventOnBatteryStateChanged", Empty.getDefaultInstance())
        Thread.sleep(200)
        context.sendBroadcast(battery(30, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val unplugged = link.response()
        assertEquals(5, unplugged.seq)
        assertEquals(30f, BatteryInfoResponse.parseFrom(unplugged.payload).level, 0f)
        assertEquals(ChargingState.NOT_CHARGING, BatteryInfoResponse.parseFrom(unplugged.payload).chargingState)

        context.sendBroadcast(battery(31, BatteryManager.BATTERY_PLUGGED_AC))
        shadowOf(Looper.getMainLooper()).idle()
        val plugged = BatteryInfoResponse.parseFrom(link.response().also { assertEquals(5, it.seq) }.payload)
        assertEquals(31f, plugged.level, 0f)
        assertEquals(ChargingState.CHARGING, plugged.chargingState)
        assertEquals(BatteryHealth.GOOD, plugged.health)
    }

    @Test
    fun pcTellsThePhoneItsNameAndHubId() {
        link.send(6, "info.Info.setPcInfo", PCInfo.newBuilder().setHubName("Office PC").setDeviceName("DESKTOP-7").build())
        // setPcInfo has no reply (NoResponse): wait for the phone to take both names.
        val deadline = System.currentTimeMillis() + 5000
        while (hub.hubId != "DESKTOP-7" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("Office PC", hub.hubName)
        assertEquals("DESKTOP-7", hub.hubId)
        assertEquals("Office PC", PairingConfigImpl().hubName)
        assertEquals("DESKTOP-7", PairingConfigImpl().peerName)
    }

    @Test
    fun pcAsksForThePendingEndOfLifeNotice() {
        EolState.visibility.publish(false)
        link.send(4, "info.Info.displayPendingEol", Empty.getDefaultInstance())
        val deadline = System.currentTimeMillis() + 5000
        while (!EolState.isVisible() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(EolState.isVisible())
    }
}
