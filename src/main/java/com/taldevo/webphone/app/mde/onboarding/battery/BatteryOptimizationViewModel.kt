/*
 * Backs the battery-optimization onboarding screen through BatteryScreen: the UI reads isLoading
 * and the orientation, and sends BatteryAction events to accept. A Dismiss event reports that the
 * permission dialog is shown, then launches it through the injected Observable. The result is
 * reported, and the user moves on only when the permission was granted and the system confirms the
 * app ignores battery optimizations. The navigator used for that step is whichever one navigate
 * set most recently.
 */
package com.taldevo.webphone.app.mde.onboarding.battery

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.AnalyticsPriority
import androidx.lifecycle.ViewModel
import com.taldevo.battery_optimization.BatteryOptimizationState
import com.taldevo.utils.Observable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import device.DeviceCategoryProvider
import app.log.Logger2
import pages.AppPage

class BatteryOptimizationViewModel(
    private val route: AppPage,
    private var onboardingNavigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender,
    private val batteryOptimizationLauncher: Observable<Boolean>,
    private val batteryOptimizationState: BatteryOptimizationState,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider,
) : ViewModel(), BatteryScreen {
    companion object {
        const val TAG = "BatteryOptimizationViewModel"
    }

    /**
     * Runs once per Dismiss event, so each event sends its own analytics event and opens its own
     * dialog.
     */
    private fun launchBatteryOptimization() {
        Logger2.logDebug(TAG, "launchBattery")

        analyticsReport.sendWithOrigin(
            AnalyticsEvent.BatteryPermissionDialogShown,
            AnalyticsPriority.Mandatory,
        )

        batteryOptimizationLauncher.launch { isGranted ->
            Logger2.logDebug(TAG, isGranted.toString())
            analyticsReport.sendPermissionResultFlag(
                AnalyticsEvent.BatteryPermissionDialogTapped,
                isGranted,
            )
            // A denied result sends only the analytics event and leaves the user on this screen.
            if (isGranted) {
                // Checks the system state again instead of trusting isGranted, so navigation waits
                // until optimization is actually ignored.
                val isBatteryOptimized = batteryOptimizationState.isIgnoringBatteryOptimizations2()
                if (isBatteryOptimized) {
                    Logger2.logDebug(TAG, "battery optimization granted, launch next step")
                    // Reads onboardingNavigation when the callback runs, so a navigate call made
                    // after the launch but before the result still takes effect.
                    onboardingNavigation.navigateToNextPreOnboardingPage(route)
                }
            }
        }
    }

    /**
     * Gives true exactly on tablets, whatever else is going on.
     */
    override fun isLoading(): Boolean = deviceCategoryProvider.isTablet()

    /**
     * Reads the orientation from the provider on every call.
     */
    override fun getUiModel(): Orientation2 = deviceOrientationProvider.orientation

    override fun accept(event: BatteryAction) {
        Logger2.logDebug(TAG, "handleEvent: event $event")
        when (event) {
            BatteryAction.Dismiss -> {
                launchBatteryOptimization()
            }
        }
    }

    /**
     * Replaces the navigator passed to the constructor, which is why onboardingNavigation is a
     * var.
     */
    override fun navigate(pageNavigation: PageNavigation) {
        onboardingNavigation = pageNavigation
    }
}
