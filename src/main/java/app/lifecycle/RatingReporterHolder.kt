/*
 * Lazily builds one process-wide DeviceLinkSession. When the rate-us feature is enabled it is a
 * RateUsController wired to a device store and a feed repository, and otherwise it is a
 * NoOpRatePrompt. The choice is made once, on the first getListener call, and is then cached for
 * the life of the process.
 */
package app.lifecycle

import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.app.mde.feed.logic.RateUsController
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import factory.ServiceFactory
import store.FeedDataSource
import store.FeedRepository

object RatingReporterHolder {
    @Volatile
    private var cachedListener: DeviceLinkSession? = null

    private fun createListener(): DeviceLinkSession {
        val context = WebPhoneApplication.instance.applicationContext
        val isRateUsEnabled = FeaturesFactory
            .getFeatures(context)
            .isRateUsEnabled()

        return if (isRateUsEnabled) {
            val rateUsAnalytics = ServiceFactory.createDeviceStore(context)
            val feedDataSource = FeedDataSource(context)
            RateUsController(
                context,
                rateUsAnalytics,
                FeedRepository(context, feedDataSource)
            )
        } else {
            NoOpRatePrompt()
        }
    }

    /**
     * Double-checked locking: the volatile field lets later reads skip the lock, and the second
     * check inside synchronized stops two threads from each creating a listener.
     */
    fun getListener(): DeviceLinkSession = cachedListener ?: synchronized(this) {
        cachedListener ?: createListener().also { cachedListener = it }
    }
}
