package ui

import analytics.AnalyticsEventSender
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.onboarding.OnboardingPreferences
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.webphone.app.mde.connect.troubleshoot.ConnectTroubleshootEvent
import com.taldevo.webphone.app.mde.connect.troubleshoot.ConnectTroubleshootViewModel
import com.taldevo.webphone.app.mde.connect.troubleshoot.ConnectTroubleshootViewModelFactory
import com.taldevo.webphone.app.mde.onboarding.finish.FinishDestination
import com.taldevo.webphone.app.mde.onboarding.finish.FinishViewModel
import com.taldevo.webphone.app.mde.onboarding.finish.FinishViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pages.AppPage
import java.lang.reflect.Proxy
import java.time.Duration

/** The finish page (onboarding done, into the feed) and the can't-find-the-PC page's share link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingEndPagesTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val preferences = OnboardingPreferences(activity)
    private val analytics = AnalyticsEventSender(
        Proxy.newProxyInstance(AnalyticsSink::class.java.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null }
            as AnalyticsSink
    )

    private fun finishPage(pages: NavigatedPages): FinishViewModel =
        FinishViewModelFactory(AppPage.FinishPage, activity, pages.navigation(), preferences, analytics)
            .create(FinishViewModel::class.java)

    @Test
    fun continueOnTheFinishPageOpensTheFeed() {
        val pages = NavigatedPages(activity, AppPage.FinishPage)
        val finish = finishPage(pages)

        finish.addLifecycleObserver(Lifecycle.Event.ON_CREATE)
        assertTrue(preferences.isOnboardingCompleted)
        // Not reported yet: the page waits for Continue.
        assertTrue(finish.isComplete())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        pages.awaitRoute(AppPage.FinishPage.route)

        finish.accept(FinishDestination.FinishDestinationObject)
        pages.awaitRoute(AppPage.FeedPage.route)
    }

    @Test
    fun reportedOnboardingFinishesByItselfAfterThreeAndAHalfSeconds() {
        preferences.markOnboardingCompleted()
        preferences.markOnboardingCompleteReported()
        val pages = NavigatedPages(activity, AppPage.FinishPage)
        val finish = finishPage(pages)

        finish.addLifecycleObserver(Lifecycle.Event.ON_CREATE)
        assertFalse(finish.isComplete())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400))
        pages.awaitRoute(AppPage.FinishPage.route)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        pages.awaitRoute(AppPage.FeedPage.route)
    }

    @Test
    fun troubleshootShareSendsTheDownloadLinkThroughTheShareSheet() {
        val troubleshoot = ConnectTroubleshootViewModelFactory(activity.application, analytics)
            .create(ConnectTroubleshootViewModel::class.java)

        troubleshoot.accept(ConnectTroubleshootEvent.ShareTextEvent("Get the PC app: https://vendor.example/pc-app"))

        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Get the PC app: https://vendor.example/pc-app", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
