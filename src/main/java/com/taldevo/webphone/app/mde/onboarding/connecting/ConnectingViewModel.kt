/*
 * Drives the connecting step of onboarding by subscribing to the WebRTC session, asking the
 * service controller to connect, and then routing by connection state. On CONNECTED it accepts the
 * route and moves to the next onboarding page. On DISCONNECTED it ends the session and returns to
 * the connect page. The session is released when the view model is cleared.
 */
package com.taldevo.webphone.app.mde.onboarding.connecting

import androidx.lifecycle.ViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.session.WebRtcSession
import com.taldevo.webrtc.CallContext
import device.DeviceCategoryProvider
import app.log.Logger2
import pages.AppPage
import ui.ServiceController

internal class ConnectingViewModel(
    private val route: AppPage,
    private var navigation: PageNavigation,
    private val sessionLifeCycle: WebRtcSession,
    private val analyticsReport: AnalyticsEventSender,
    serviceLauncher: ServiceController,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider
) : ViewModel(), ConnectingScreen {

    companion object {
        const val TAG = "ConnectingViewModel"
    }

    private var sessionStarted = false

    init {
        Logger2.d(TAG, "init")
        // The listener is registered before connect(), so state changes published from that point
        // on reach onSessionStateChanged.
        sessionLifeCycle.subscribe { onSessionStateChanged() }
        serviceLauncher.connect()
    }

    private fun onSessionStateChanged() {
        Logger2.d(TAG, "state changed: ${sessionLifeCycle.state}")
        // States other than CONNECTED and DISCONNECTED are only logged and leave navigation
        // untouched.
        if (sessionLifeCycle.state == CallContext.ConnectionState.CONNECTED) {
            navigation.markRouteAccepted(route)
            navigation.navigateToNextOnboardingPage(route)
        } else if (sessionLifeCycle.state == CallContext.ConnectionState.DISCONNECTED) {
            sessionLifeCycle.endSession(false)
            navigation.navigateToConnect(route)
        }
    }

    private fun reportPairingCancel() {
        analyticsReport.send(AnalyticsEvent.PairingCancelTapped)
    }

    override fun onCleared() {
        super.onCleared()
        Logger2.d(TAG, "onCleared")
        sessionLifeCycle.release()
    }

    /**
     * Loading mode follows the device category: tablets report true, which makes
     * ConnectingContentView top-align its content.
     */
    override fun isLoading() = deviceCategoryProvider.isTablet()

    fun handleEvent(event: ConnectingEvent) {
        Logger2.d(TAG, "handleEvent $event")
        when (event) {
            // Cancel only sends the analytics event; it neither ends the session nor navigates.
            ConnectingEvent.CancelClicked -> {
                reportPairingCancel()
            }
        }
    }

    override fun getUiModel() = deviceOrientationProvider.orientation

    /**
     * Session callbacks that arrive after this call route through the newest PageNavigation.
     */
    override fun navigate(pageNavigation: PageNavigation) {
        this.navigation = pageNavigation
    }
}
