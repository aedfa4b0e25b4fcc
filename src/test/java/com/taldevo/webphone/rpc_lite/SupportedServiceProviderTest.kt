package com.taldevo.webphone.rpc_lite

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Which BLE-lite services a PC's lite handshake gets, with the app's own feature flags: MagicMove
 * follows play_sound_on_scan (on), Hotspot follows feature_diagnostics (on); Session and names of
 * no lite service are never created from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportedServiceProviderTest {

    @Test
    fun onlyAnnouncedServicesWhoseFlagIsOnAreCreated() {
        val provider = SupportedServiceProvider(FeaturesFactory.getFeatures(ApplicationProvider.getApplicationContext()))

        val services = provider.resolveServices(
            listOf("magic_move_lite.MagicMoveLite", "hotspot_lite.HotspotLite", "session_lite.SessionLite", "other.Lite")
        )

        assertEquals(setOf(ServiceType.MagicMove, ServiceType.Hotspot), services)
    }
}
