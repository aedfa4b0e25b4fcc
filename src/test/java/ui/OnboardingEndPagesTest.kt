package ui

import analytics.AnalyticsEventSender
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.onboarding.OnboardingPreferences
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.webphone.app.mde.onboarding.finish.FinishViewModel
import com.taldevo.webphone.app.mde.onboarding.finish.FinishViewModelFactory
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pages.AppPage
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The finish page that moves on by itself when onboarding was already reported (Continue into the
 * feed and the can't-find-the-PC page's share are ConnectOnboardingTest, from MainActivity).
 */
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
}
