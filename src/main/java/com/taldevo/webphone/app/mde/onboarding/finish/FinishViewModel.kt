/*
 * Drives the onboarding finish screen: on ON_CREATE it schedules an automatic finish if completion
 * was already reported, then marks onboarding completed, while accept handles the manual finish.
 * Both paths end in finish, which reports analytics, marks the route accepted and navigates to the
 * feed. The navigation target can be replaced through navigate.
 */
package com.taldevo.webphone.app.mde.onboarding.finish

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.FinishReason
import analytics.ReportContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import device.DeviceCategoryProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger2
import app.onboarding.OnboardingPreferences
import pages.AppPage

class FinishViewModel(
    private val route: AppPage,
    private val onboardingConfig: OnboardingPreferences,
    private var navigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider,
) : ViewModel(),
    FinishScreen {

    companion object {
        const val TAG = "FinishViewModel"
        /**
         * Wait before the automatic finish: 3500 ms, or 3.5 s.
         */
        const val AUTO_FINISH_DELAY_MS = 3500L
    }

    /**
     * Shared by the manual and automatic paths; the analytics "method" value tells them apart. The
     * route is marked accepted before the feed is opened.
     */
    private fun finish(reason: FinishReason) {
        Logger2.logDebug(TAG, "done: ${reason.value()}")
        analyticsReport.send(
            AnalyticsEvent.OnboardingCompletedTapped,
            mapOf(
                "method" to reason.value(),
            ),
        )
        ReportContext.setContext("ad-hoc")
        navigation.markRouteAccepted(route)
        navigation.navigateToFeed(route)
    }

    // Finishes onboarding automatically after a short delay.
    private fun scheduleDelayedAction() {
        // Strict comparison: a null flag counts as not reported, so no auto-finish is scheduled.
        if (onboardingConfig.isOnboardingCompleteReported == true) {
            // Runs in viewModelScope, so a pending delay is cancelled if the ViewModel is cleared
            // before 3500 ms pass.
            viewModelScope.launch {
                delay(AUTO_FINISH_DELAY_MS)
                finish(FinishReason.Automatic)
            }
        }
    }

    override fun accept(event: FinishDestination) {
        Logger2.logDebug(TAG, "handleEvent: event $event")
        // Any other destination is only logged.
        if (event == FinishDestination.FinishDestinationObject) {
            finish(FinishReason.Manual)
        }
    }

    override fun isLoading(): Boolean = deviceCategoryProvider.isTablet()

    override fun getUiModel(): Orientation2 = deviceOrientationProvider.orientation

    override fun navigate(pageNavigation: PageNavigation) {
        // Later finish calls use this replacement, which is why the field is a var.
        navigation = pageNavigation
    }

    override fun addLifecycleObserver(state: Lifecycle.Event) {
        Logger2.logDebug(TAG, "event: ${state.name}")
        when (state) {
            Lifecycle.Event.ON_CREATE -> {
                // Must run before markOnboardingCompleted: the check reads the flag as it stood
                // before this creation marked it.
                scheduleDelayedAction()
                onboardingConfig.markOnboardingCompleted()
            }

            else -> {}
        }
    }

    /**
     * Null counts as false, so this returns true when the flag is null or false.
     */
    override fun isComplete(): Boolean = !(onboardingConfig.isOnboardingCompleteReported ?: false)
}
