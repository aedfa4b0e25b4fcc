/*
 * Pushes device and session attributes to the analytics service, mirroring some into Sentry tags
 * and user. The private setters each fetch the analytics service from ServiceFactory on every
 * call. updateDeviceState always records the role, then sends identifiers and sid only for an
 * authenticated user, and in multi-account mode only once pairing is established. clearDeviceState
 * wipes analytics and resets the role to Unknown.
 */
package app.report.token

import android.content.Context
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.backend.auth.AnonymousAuthHelper
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import device.DeviceCategoryProviderFactory
import app.errorreporting.SentryErrorReporter
import factory.ServiceFactory

class DeviceTelemetry(private val context: Context) {
    private fun setDeviceRole(role: String) {
        ServiceFactory.createAnalyticsService(context).setDeviceRole(role)
        SentryErrorReporter.getInstance().setTag("deviceRole", role)
    }

    /**
     * Booleans are sent as their text form, "true" or "false".
     */
    private fun setPairedFlag(paired: Boolean) {
        ServiceFactory.createAnalyticsService(context).setPaired(paired.toString())
    }

    private fun setSid(sid: String) {
        ServiceFactory.createAnalyticsService(context).setSessionId(sid)
        SentryErrorReporter.getInstance().setTag("sid", sid)
    }

    private fun setEnabledFlag(enabled: Boolean) {
        ServiceFactory.createAnalyticsService(context).setEnabled(enabled.toString())
    }

    private fun setUserIdentifier(userId: String) {
        ServiceFactory.createAnalyticsService(context).setUserId(userId)
        SentryErrorReporter.getInstance().setUser(userId)
    }

    /**
     * Matching is exact and case-sensitive: "tablet" gives "Tablet", while "TABLET" or null fall
     * to "Unknown".
     */
    private fun toDeviceRole(value: String?): String = when (value) {
        "tablet" -> "Tablet"
        "phone" -> "Phone"
        else -> UNKNOWN
    }

    /**
     * Also replaces the Sentry user with the device id, so it overrides any earlier
     * setUserIdentifier value.
     */
    private fun setDeviceIdentifier(deviceId: String) {
        ServiceFactory.createAnalyticsService(context).setDeviceId(deviceId)
        SentryErrorReporter.getInstance().setUser(deviceId)
    }

    fun reportDeviceMetrics() {
        // Reads features from the application singleton rather than from the constructor context.
        val deviceFeatureProvider = DeviceCategoryProviderFactory().create(
            WebPhoneApplication.instance
        )
        setEnabledFlag(deviceFeatureProvider.isFeatureEnabled())
        setPairedFlag(deviceFeatureProvider.getDeviceInfo().isPaired())
    }
    fun setEnvironment() {
        ServiceFactory.createAnalyticsService(context).setEnvironment("Production")
    }

    fun setFlavor() {
        ServiceFactory.createAnalyticsService(context).setFlavor("lisbon")
        SentryErrorReporter.getInstance().setTag("flavor", "lisbon")
    }

    fun setPlatform() {
        ServiceFactory.createAnalyticsService(context).setPlatform("Android")
    }

    fun updateDeviceState() {
        val pairingConfig = PairingConfigImpl()

        val features = FeaturesFactory.getFeatures(
            context.applicationContext
        )

        val auth = AnonymousAuthHelper(context.applicationContext)

        // The role comes from the pairing token and is sent even before login, e.g. a token of
        // "phone" reports role "Phone".
        val role = pairingConfig.pairingToken
        setDeviceRole(toDeviceRole(role))

        if (!auth.isAuthenticated) {
            // user not log in yet, no other data to send
            return
        }

        if (features.isMultiAccountEnabled()) {
            // session id is set only when the two devices are connected.
            if (!pairingConfig.isPairingEstablished()) {
                // Unpaired multi-account devices keep only the role; no identifiers or sid are
                // sent.
                return
            }
            setDeviceIdentifier(auth.baseUrl)
            setSid(auth.sessionId)
        } else {
            // Both user and device identifiers use baseUrl, so the second Sentry setUser call
            // leaves the same value in place.
            setUserIdentifier(auth.baseUrl)
            setDeviceIdentifier(auth.baseUrl)

            setSid(auth.sessionId)
        }
    }

    fun clearDeviceState() {
        ServiceFactory.createAnalyticsService(context).clear()
        // Passing null maps to "Unknown", so the role stays set after clearing.
        setDeviceRole(toDeviceRole(null))
        SentryErrorReporter.getInstance().clearUser()
    }

    companion object {
        private const val UNKNOWN = "Unknown"
    }
}
