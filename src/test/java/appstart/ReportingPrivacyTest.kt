package appstart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.errorreporting.ErrorReportingConfig
import app.errorreporting.SentryErrorReporter
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.sun.net.httpserver.HttpServer
import com.taldevo.report.analytics.GuardedAnalyticsReporter
import io.sentry.Sentry
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportingPrivacyTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        ErrorReportingConfig.setErrorReportingEnabled(context, false, "", false)
    }

    @Test
    fun analyticsReachMixpanelOutsideGermanyOnly() {
        Locale.setDefault(Locale.GERMANY)
        val offToken = "token-de"
        val german = GuardedAnalyticsReporter(context, offToken)
        german.setFlavor("lisbon")
        german.setEnabled(true)
        german.setFlavor("lisbon")
        assertFalse(MixpanelAPI.getInstance(context, offToken, true).superProperties.has("flavor"))

        Locale.setDefault(Locale.US)
        val onToken = "token-us"
        val reporter = GuardedAnalyticsReporter(context, onToken)
        reporter.setFlavor("lisbon")
        reporter.trackEvent("First launch")
        assertEquals("lisbon", MixpanelAPI.getInstance(context, onToken, true).superProperties.getString("flavor"))

        // Turned off (the stats opt-out), nothing more reaches the client.
        reporter.setEnabled(false)
        reporter.setDeviceRole("Phone")
        assertFalse(MixpanelAPI.getInstance(context, onToken, true).superProperties.has("deviceRole"))
    }

    @Test
    fun reporterBuiltInGermanyStaysSilentWhenTurnedOnAfterTheLocaleLeftGermany() {
        Locale.setDefault(Locale.GERMANY)
        val reporter = GuardedAnalyticsReporter(context, "token-moved")
        Locale.setDefault(Locale.US)
        reporter.setEnabled(true)
        reporter.setFlavor("lisbon")
        assertFalse(MixpanelAPI.getInstance(context, "token-moved", true).superProperties.has("flavor"))
    }

    @Test
    fun errorReportsGoOutOnlyWithOptInDsnAndOutsideGermany() {
        val received = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            if (ex.requestURI.path.contains("envelope")) received.countDown()
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        val dsn = "http://publickey@127.0.0.1:${server.address.port}/1"
        try {
            Locale.setDefault(Locale.US)
            ErrorReportingConfig.initialize(context, true, "", false)
            assertFalse(Sentry.isEnabled())
            ErrorReportingConfig.setErrorReportingEnabled(context, false, "", false)

            Locale.setDefault(Locale.GERMANY)
            ErrorReportingConfig.initialize(context, true, dsn, false)
            assertFalse(Sentry.isEnabled())
            ErrorReportingConfig.setErrorReportingEnabled(context, false, dsn, false)

            Locale.setDefault(Locale.US)
            ErrorReportingConfig.initialize(context, false, dsn, false)
            assertFalse(Sentry.isEnabled())

            ErrorReportingConfig.setErrorReportingEnabled(context, true, dsn, false)
            assertTrue(Sentry.isEnabled())
            SentryErrorReporter.getInstance().captureException(IllegalStateException("crash"))
            Sentry.flush(5000)
            assertTrue(received.await(10, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
        }
    }
}
