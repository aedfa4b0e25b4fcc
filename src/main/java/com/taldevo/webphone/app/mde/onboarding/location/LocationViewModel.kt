/*
 * Drives the location onboarding page. The UI sends LocationEvent values to accept, which either
 * opens the system location settings or unpairs the device and returns to the connect page.
 * Lifecycle events arrive through addObserver, and on a resume with location enabled the page
 * moves on to the next onboarding step. Analytics events are sent when the view model is created
 * and for each user action.
 */
package com.taldevo.webphone.app.mde.onboarding.location

import pages.AppPage
import device.DeviceCategoryProvider
import launcher.ConnectionBridge
import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger2
import callbacks.Callback
import callbacks.LifecycleListener
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.network.UnregisterDeviceTask
import com.taldevo.webphone.utils.LocationChecker
import kotlinx.coroutines.launch

class LocationViewModel(
    private val route: AppPage,
    private var navigation: PageNavigation,
    private val activityLauncher: ConnectionBridge,
    private val locationProvider: LocationChecker,
    private val unregisterDevice: UnregisterDeviceTask,
    private val analyticsReport: AnalyticsEventSender,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider
) : ViewModel(), Callback<LocationEvent>, LifecycleListener {

    /**
     * Runs once per view model instance, so the shown event is sent when the factory builds it,
     * not on each resume.
     */
    init {
        analyticsReport.send(AnalyticsEvent.LocationScreenShown)
    }

    /**
     * Both queries pass straight through to their providers on every call, and nothing is cached
     * here.
     */
    fun isTablet(): Boolean = deviceCategoryProvider.isTablet()
    fun getDeviceOrientation(): Orientation2 = deviceOrientationProvider.orientation

    companion object {
        const val TAG = "LocationViewModel"
    }

    override fun accept(event: LocationEvent) {
        Logger2.logDebug(TAG, "event: $event")
        // Each event subtype maps to one private handler, so a new LocationEvent subtype needs its
        // own branch here.
        when (event) {
            LocationEvent.CancelOnboarding -> cancelOnboarding()
            LocationEvent.OpenSettings -> openLocationSettings()
        }
    }

    /**
     * Later calls use the new navigation. This includes a cancel coroutine still waiting on
     * unregister, because it reads the property only after unregister returns.
     */
    fun setNavigation(pageNavigation: PageNavigation) {
        navigation = pageNavigation
    }

    // Moves on once the user comes back with location turned on.
    override fun addObserver(event: Lifecycle.Event) {
        Logger2.logDebug(TAG, "lifecycle event: $event")
        // The location check runs for every lifecycle event, not only ON_RESUME, and each
        // qualifying resume sends the event and navigates again.
        if (locationProvider.isLocationEnabled() && event == Lifecycle.Event.ON_RESUME) {
            analyticsReport.send(AnalyticsEvent.LocationTurnedOn)
            navigation.navigateToNextOnboardingPage(route, false)
        }
    }

    // Unpairs the device before returning to the connect page.
    private fun cancelOnboarding() {
        Logger2.logDebug(TAG, "cancelOnboarding")
        analyticsReport.send(AnalyticsEvent.LocationScreenBackClicked)
        // Unregister suspends inside viewModelScope, so it is cancelled if the view model is
        // cleared first. On failure the user stays on this page with only a log entry.
        viewModelScope.launch {
            if (unregisterDevice.unregister()) {
                Logger2.logDebug(TAG, "navigateToConnect")
                navigation.navigateToConnect(route)
            } else {
                Logger2.logDebug(TAG, "failed to unpair")
            }
        }
    }

    private fun openLocationSettings() {
        Logger2.logDebug(TAG, "openLocationSettings")
        analyticsReport.send(AnalyticsEvent.LocationScreenButtonClicked)
        // Coming back from settings is picked up by addObserver on the next resume.
        activityLauncher.openLocationSettings()
    }
}
