/*
 * Builds ConnectTroubleshootViewModel from a Context and an analytics sender. Each create call
 * makes a new device category provider, orientation provider and connection bridge from that
 * context.
 */
package com.taldevo.webphone.app.mde.connect.troubleshoot

import android.content.Context
import analytics.AnalyticsEventSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import device.DeviceCategoryProviderFactory
import launcher.ConnectionBridge

class ConnectTroubleshootViewModelFactory(
    private val context: Context,
    private val analyticsReport: AnalyticsEventSender,
) : ViewModelProvider.Factory {
    /**
     * The modelClass argument is never read: any requested class gets a
     * ConnectTroubleshootViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)
        // The generic create signature returns T, so the concrete view model has to be cast.
        @Suppress("UNCHECKED_CAST")
        return ConnectTroubleshootViewModel(
            analyticsReport = analyticsReport,
            activityLauncher = ConnectionBridge(context),
            deviceCategoryProvider = deviceCategoryProvider,
            deviceOrientationProvider = deviceOrientationProvider,
        ) as T
    }
}
