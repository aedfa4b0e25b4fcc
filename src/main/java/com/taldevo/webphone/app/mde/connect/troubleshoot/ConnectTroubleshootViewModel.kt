/*
 * Backs the troubleshoot screen by passing on orientation and tablet status from its injected
 * providers and by handling screen events. A share event is logged, reported to analytics and then
 * handed to the connection bridge, which launches sharing.
 */
package com.taldevo.webphone.app.mde.connect.troubleshoot

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.lifecycle.ViewModel
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2 as Orientation
import device.DeviceCategoryProvider
import launcher.ConnectionBridge
import app.log.Logger2

class ConnectTroubleshootViewModel(
    private val analyticsReport: AnalyticsEventSender,
    private val activityLauncher: ConnectionBridge,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider,
) : ViewModel(),
    TroubleshootScreen {
    companion object {
        const val TAG = "ConnectTroubleshootViewModel"
    }

    override fun getUiModel(): Orientation = deviceOrientationProvider.orientation

    /**
     * Despite its name, this returns whether the device is a tablet.
     */
    override fun isLoading(): Boolean = deviceCategoryProvider.isTablet()

    /**
     * Sends the analytics event first, so the tap is recorded before sharing is launched.
     */
    private fun shareApp(text: String) {
        analyticsReport.send(AnalyticsEvent.ShareAppLinkTapped)
        activityLauncher.launchShare(text)
    }

    override fun accept(event: ConnectTroubleshootEvent) {
        Logger2.logDebug(TAG, "handleEvent: event $event")
        // ShareTextEvent is the only event type, so this single branch handles every event.
        when (event) {
            is ConnectTroubleshootEvent.ShareTextEvent -> shareApp(event.shareText)
        }
    }
}
