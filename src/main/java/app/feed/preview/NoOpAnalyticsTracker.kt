/*
 * An AnalyticsSink whose every method returns immediately, so events, user properties and
 * identifiers passed in are thrown away. flush and clear have nothing to act on because nothing is
 * ever stored.
 */
package app.feed.preview

import com.taldevo.report.analytics.AnalyticsSink

@Suppress("TooManyFunctions")
class NoOpAnalyticsTracker : AnalyticsSink {
    override fun flush() = Unit

    override fun setCanBeTablet(value: String?) = Unit

    override fun setFlavor(flavor: String?) = Unit

    /**
     * The properties map is never read, so a null map, an empty map and a full map all behave the
     * same.
     */
    override fun trackEventWithProperties(
        event: String?,
        properties: Map<String, String>?,
    ) = Unit

    override fun setCanBePhone(value: String?) = Unit

    override fun setOperatingSystem(value: String?) = Unit

    override fun identify(userId: String?) = Unit

    override fun setSessionId(sessionId: String?) = Unit

    override fun setDeviceRole(role: String?) = Unit

    override fun trackEvent(event: String?) = Unit

    override fun registerUser(userId: String?) = Unit

    /**
     * Unlike the other setters, this one takes a non-null String, so Kotlin rejects a null
     * argument at compile time.
     */
    override fun setEnvironment(environment: String) = Unit

    override fun setPaired(paired: String?) = Unit

    override fun setEnabled(enabled: String?) = Unit

    override fun setPlatform(platform: String?) = Unit

    override fun setUserId(userId: String?) = Unit

    override fun setDeviceId(deviceId: String?) = Unit

    override fun clear() = Unit
}
