package appstart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.url.UrlProviderFactory
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepository
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateState
import com.taldevo.webphone.backend.HeaderData
import com.taldevo.webphone.backend.StandInSession
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.backend.software_update.RetrofitSoftwareUpdateClient
import com.taldevo.webphone.config.ConfigProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigAndUpdateTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /** The repository of an app of the given version, asking the backend at baseUrl. */
    private fun repository(config: ConfigProvider, baseUrl: String, version: String = "20.30.8495") =
        SwUpdateRepository(config, version, {
            RetrofitSoftwareUpdateClient(baseUrl, HeaderData(AuthStateManager.getInstance(context))).softwareUpdateRequest()
        })

    @Test
    fun storedUrlsWinOverTheBuiltInOnes() {
        val urls = UrlProviderFactory().create(context)
        // The setting is process-wide (earlier tests point it at the stand-in): emptied, the
        // built-in URLs apply.
        urls.setBaseUrl("")
        urls.setIdpUrl("")
        assertEquals("https://backend.example/", urls.getBaseUrl())
        urls.setBaseUrl("http://localhost:8080/")
        urls.setSignalingUrl("http://localhost:8080/api/signal/")
        assertEquals("http://localhost:8080/", UrlProviderFactory().create(context).getBaseUrl())
        assertEquals("http://localhost:8080/api/signal/", UrlProviderFactory().create(context).getSignalingUrl())
        assertEquals("https://idp.backend.example/.well-known/openid-configuration", urls.getIdpUrl())
    }

    @Test
    fun forcedUpdateStaysInForceWhenTheBackendCannotBeReached() = runBlocking {
        val config = ConfigProvider.getInstance(context)
        val backend = StandInSession.pointedAtStandIn(context)
        backend.setVersionStatus("Critical")
        repository(config, backend.baseUrl()).checkForUpdates().join()
        SwUpdateObserver.onUpdateState(null)

        // A restart of the same version: the stored state is published before any answer, and a
        // failed check leaves it in place.
        val restarted = repository(config, "http://127.0.0.1:9/")
        assertEquals(SwUpdateState.Critical, restarted.swUpdateState.latestValue)
        restarted.checkForUpdates().join()
        assertEquals(SwUpdateState.Critical, SwUpdateObserver.swUpdateState.latestValue)

        // An unknown status changes nothing; a newer app version does not inherit the old state.
        backend.setVersionStatus("NoSuchStatus")
        repository(config, backend.baseUrl()).checkForUpdates().join()
        assertEquals("Critical", config.lastAppUpdateState)
        SwUpdateObserver.onUpdateState(null)
        repository(config, "http://127.0.0.1:9/", version = "20.31.0")
        assertNull(SwUpdateObserver.swUpdateState.latestValue)
    }
}
