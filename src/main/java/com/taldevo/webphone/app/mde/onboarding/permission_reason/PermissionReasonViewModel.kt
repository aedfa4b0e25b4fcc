/*
 * Backs the permission reason screen through PermissionReasonScreen. accept routes ContinueClicked
 * to a handler that reports an analytics event and asks the navigation for the pre-onboarding page
 * after route. The loading and rationale flags and the orientation are read from the providers on
 * every call, not cached. navigate replaces the navigation object that later clicks use.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_reason

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.lifecycle.ViewModel
import app.log.Logger2
import device.DeviceCategoryProvider
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import pages.AppPage

class PermissionReasonViewModel(
    private val route: AppPage,
    private var onboardingNavigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider
) : ViewModel(),
    PermissionReasonScreen {

    companion object {
        const val TAG = "PermissionReasonViewModel"
    }

    private fun onContinueClicked() {
        Logger2.logDebug(TAG, "continueClicked")
            analyticsReport.send(AnalyticsEvent.ReadyForPermissionsTapped)
            onboardingNavigation.navigateToNextPreOnboardingPage(route)
    }

    override fun accept(event: PermissionReasonEvent) {
        Logger2.logDebug(TAG, "event: $event")
        when (event) {
            PermissionReasonEvent.ContinueClicked -> onContinueClicked()
        }
    }

    /**
     * Returns whether the device is a tablet, so callers see true on tablets regardless of any
     * work in progress.
     */
    override fun isLoading(): Boolean {
        return deviceCategoryProvider.isTablet()
    }

    override fun isRationaleShown(): Boolean {
        return deviceCategoryProvider.shouldShowRationale()
    }

    /**
     * The UI model is only the current orientation, taken fresh from the provider on each call.
     */
    override fun getUiModel(): Orientation2 {
        return deviceOrientationProvider.orientation
    }

    /**
     * Replaces the navigation object, which affects only clicks handled after this call.
     */
    override fun navigate(pageNavigation: PageNavigation) {
        this.onboardingNavigation = pageNavigation
    }
}
