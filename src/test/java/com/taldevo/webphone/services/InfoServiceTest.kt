package com.taldevo.webphone.services

import android.app.ActivityManager
import android.content.Intent
import android.os.BatteryManager
import app.stats.DeviceStats
import battery.BatteryStatusProvider
import com.taldevo.diagnostics.device.SystemInfoProvider
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.info.BatteryHealth
import com.taldevo.proto.rpc.services.info.BatteryInfoResponse
import com.taldevo.proto.rpc.services.info.ChargingState
import com.taldevo.proto.rpc.services.info.DeviceInfomation
import com.taldevo.proto.rpc.services.info.RamInfoResponse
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

    init {
        val stats = DeviceStats(
            CpuStatsReader(), RamStatsReader(context), StorageVolumeProvider(), BatteryStatusProvider(context), null
        )
        link.register(
            InfoServiceImpl(
                context, stats, SystemInfoProvider.getOrCreate(context),
                ConnectionNameDataSource.getOrCreate(context), EolState, TestConfig(context), link.looper
            )
        )
    }

    @After
    fun tearDown() = link.close()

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
    fun pcAsksForThePendingEndOfLifeNotice() {
        EolState.visibility.publish(false)
        link.send(4, "info.Info.displayPendingEol", Empty.getDefaultInstance())
        val deadline = System.currentTimeMillis() + 5000
        while (!EolState.isVisible() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(EolState.isVisible())
    }
}
