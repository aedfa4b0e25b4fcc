package com.taldevo.webphone.services

import android.app.Application
import android.os.HandlerThread
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.wifi.AccessPoint
import com.taldevo.proto.rpc.services.wifi.ApsRequest
import com.taldevo.proto.rpc.services.wifi.ApsResponse
import com.taldevo.webphone.services.wifi.RemoteWifiInfoProviderFactory
import com.taldevo.webphone.services.wifi.WifiImpl
import com.taldevo.webrtc.apprtc.PcRpcLink
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiServiceTest {
    private val link = PcRpcLink()
    private val wifi = WifiImpl(link.looper).also { link.register(it) }
    private val phoneThread = HandlerThread("companion").apply { start() }

    @After
    fun tearDown() {
        wifi.stop()
        phoneThread.quitSafely()
        link.close()
    }

    @Test
    fun phoneAsksThePcForDiscoveredAccessPoints() {
        wifi.addListener {}
        link.send(1, "wifi.Wifi.registerEventDiscoveryRequest", Empty.getDefaultInstance())
        Thread.sleep(300)
        val remote = RemoteWifiInfoProviderFactory.createProvider(phoneThread.looper)
        remote.start()
        val ssids = CompletableFuture.supplyAsync { runBlocking { remote.getDiscoveredApSsids() } }

        // The phone's request reaches the PC as an event on the subscription's seq.
        val event = link.response()
        assertEquals(1, event.seq)
        val requestId = ApsRequest.parseFrom(event.payload).requestId
        assertTrue(requestId > 0)

        val answer = ApsResponse.newBuilder().setRequestId(requestId)
            .addAps(AccessPoint.newBuilder().setSsid("HomeNet"))
            .addAps(AccessPoint.newBuilder().setSsid("Cafe")).build()
        assertTrue(link.call(2, "wifi.Wifi.provideDiscoveredAps", answer).ok)
        assertEquals(listOf("HomeNet", "Cafe"), ssids.get(5, TimeUnit.SECONDS))
        remote.stop()
    }
}
