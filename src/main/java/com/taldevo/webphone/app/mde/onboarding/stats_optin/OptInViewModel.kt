/*
 * Turns the user's answer on the stats opt-in page into side effects. Each OptInState given to
 * accept goes to one private handler, which writes the report setting through ReportConfig and
 * then moves navigation on from route. navigateTo can swap the navigation target later.
 */
package com.taldevo.webphone.app.mde.onboarding.stats_optin

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.lifecycle.ViewModel
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import device.DeviceCategoryProvider
import app.log.Logger2
import app.report.token.ReportConfig
import pages.AppPage

class OptInViewModel(
    private val route: AppPage,
    private var onboardingNavigation: PageNavigation,
    private val reportConfig: ReportConfig,
    private val analyticsReport: AnalyticsEventSender,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider
) : ViewModel(), StatsOptinPresenter {
    companion object {
        const val TAG = "OptInViewModel"
    }

    /**
     * Accepted path: passes true for both flags, then sends the analytics event, and only then
     * navigates away from route.
     */
    private fun allowClicked() {
        Logger2.debug(TAG, "allowClicked")
        reportConfig.setReportEnabled(
            true,
            true
        )
        analyticsReport.send(AnalyticsEvent.StatsAllowedTapped)
        onboardingNavigation.navigateToNextPreOnboardingPage(route)
    }

    /**
     * Declined path: passes false for both flags and, unlike allowClicked, sends no analytics
     * event, but still navigates onward from the same route.
     */
    private fun denyClicked() {
        Logger2.debug(TAG, "denyClicked")
        reportConfig.setReportEnabled(
            false,
            false
        )
        onboardingNavigation.navigateToNextPreOnboardingPage(route)
    }

    override fun accept(event: OptInState) {
        Logger2.debug(TAG, "event: $event")
        when (event) {
            OptInState.Accepted -> allowClicked()
            OptInState.Declined -> denyClicked()
        }
    }

    /**
     * Read from the device category on every call, so it is true only on tablets.
     */
    override fun isEnabled(): Boolean = deviceCategoryProvider.isTablet()

    override fun getTheme(): Orientation2 = deviceOrientationProvider.orientation

    /**
     * Replaces the navigation that both click handlers use, so any later accept call navigates
     * through pageNavigation.
     */
    override fun navigateTo(pageNavigation: PageNavigation) {
        onboardingNavigation = pageNavigation
    }
}
