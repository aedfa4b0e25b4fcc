package appstart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.url.UrlProviderFactory
import com.sun.net.httpserver.HttpServer
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepository
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateState
import com.taldevo.webphone.app.mde.feed.logic.sw_update.toBadge
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType
import com.taldevo.webphone.backend.RetrofitClient
import com.taldevo.webphone.backend.software_update.SoftwareUpdateService
import com.taldevo.webphone.config.ConfigProvider
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigAndUpdateTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
    }

    /** A local server answering the config endpoint with the given status. */
    private fun serve(versionStatus: String): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/api/config/v1/client") { ex ->
            val body = """{"configuration":{"versionStatus":"$versionStatus"}}""".toByteArray()
            ex.sendResponseHeaders(if (ex.requestMethod == "POST") 200 else 405, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    private fun repository(config: ConfigProvider, baseUrl: String, version: String = "20.30.8495") =
        SwUpdateRepository(config, version, {
            RetrofitClient.createRetrofit(baseUrl).create(SoftwareUpdateService::class.java)
                .softwareUpdate(emptyMap()).body()
        })

    @Test
    fun storedUrlsWinOverTheBuiltInOnes() {
        val urls = UrlProviderFactory().create(context)
        assertEquals("https://backend.example/", urls.getBaseUrl())
        urls.setBaseUrl("http://localhost:8080/")
        urls.setSignalingUrl("http://localhost:8080/api/signal/")
        assertEquals("http://localhost:8080/", UrlProviderFactory().create(context).getBaseUrl())
        assertEquals("http://localhost:8080/api/signal/", UrlProviderFactory().create(context).getSignalingUrl())
        assertEquals("https://idp.backend.example/.well-known/openid-configuration", urls.getIdpUrl())
    }

    @Test
    fun updateCheckStoresAndPublishesTheBackendAnswer() = runBlocking {
        val config = ConfigProvider.getInstance(context)
        repository(config, serve("Recommended")).checkForUpdates().join()
        assertEquals(SwUpdateState.Recommended, SwUpdateObserver.swUpdateState.latestValue)
        assertEquals(UpdateType.Recommended, SwUpdateState.Recommended.toBadge())
        assertEquals("Recommended", config.lastAppUpdateState)
        assertEquals("20.30.8495", config.lastAppUpdateVersion)
    }

    @Test
    fun forcedUpdateStaysInForceWhenTheBackendCannotBeReached() = runBlocking {
        val config = ConfigProvider.getInstance(context)
        repository(config, serve("Critical")).checkForUpdates().join()
        server!!.stop(0)
        SwUpdateObserver.onUpdateState(null)

        // A restart of the same version: the stored state is published before any answer, and a
        // failed check leaves it in place.
        val restarted = repository(config, "http://127.0.0.1:9/")
        assertEquals(SwUpdateState.Critical, restarted.swUpdateState.latestValue)
        restarted.checkForUpdates().join()
        assertEquals(SwUpdateState.Critical, SwUpdateObserver.swUpdateState.latestValue)

        // An unknown status changes nothing; a newer app version does not inherit the old state.
        repository(config, serve("NoSuchStatus")).checkForUpdates().join()
        assertEquals("Critical", config.lastAppUpdateState)
        SwUpdateObserver.onUpdateState(null)
        repository(config, "http://127.0.0.1:9/", version = "20.31.0")
        assertNull(SwUpdateObserver.swUpdateState.latestValue)
    }
}
