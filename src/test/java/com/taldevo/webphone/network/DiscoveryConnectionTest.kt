package com.taldevo.webphone.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import callbacks.Callback
import com.taldevo.webphone.utils.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import ui.ServiceController

/**
 * The network returning (a loss, then a network available again, as ConnectivityManager reports
 * them) pings the backend, and the session is connected once the ping answers. The ping and the
 * session launcher are recorded here: BackendRequestPing needs the backend client and
 * DefaultServiceController the WebRTC session service, neither built yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoveryConnectionTest {
    private var connects = 0
    private val launcher = object : ServiceController {
        override fun setCookies(cookies: String?) {}
        override fun connect() { connects++ }
        override fun joinRoom(peerConnectionId: String?, startingReason: String?) {}
        override fun startMonitoring(receiver: String?) {}
        override fun showConnectNotification() {}
    }
    private val pings = mutableListOf<Callback<Unit>>()
    private val ping = object : ConnectionController {
        override fun start(callback: Callback<Unit>) { pings += callback }
        override fun stop() {}
    }

    @Test
    fun networkReturningReconnectsAfterThePingAnswers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DiscoveryConnection(NetworkState(app), launcher, ping).start()
        val callbacks = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).networkCallbacks
        val network = ShadowNetwork.newInstance(7)

        // Still connected: another network coming up is not a return.
        callbacks.forEach { it.onAvailable(network) }
        assertEquals(0, pings.size)

        callbacks.forEach { it.onLost(network) }
        callbacks.forEach { it.onAvailable(network) }
        assertEquals(1, pings.size)
        assertEquals(0, connects)

        pings.single().accept(Unit)
        assertEquals(1, connects)
    }
}
