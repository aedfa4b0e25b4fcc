package com.taldevo.webphone.services.session.capability

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The handshake's capability negotiation with the app's own feature flags: what the PC lists,
 * intersected with what the phone offers, unknown wire names dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CapabilityNegotiationTest {

    @Test
    fun negotiatesTheCapabilitiesBothSidesKnow() {
        val provider = CapabilityProvider(FeaturesFactory.getFeatures(ApplicationProvider.getApplicationContext()))

        val negotiated = provider.resolveCapabilities(
            listOf("session.Session", "sms.Sms", "sms2.Sms", "debug_event.DebugEvent", "session.Session", "future.Service")
        )

        assertEquals(setOf("session.Session", "sms.Sms", "sms2.Sms", "debug_event.DebugEvent"), negotiated)
    }
}
