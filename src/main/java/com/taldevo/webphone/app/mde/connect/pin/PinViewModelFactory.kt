/*
 * Builds the pin-entry view model for the lifecycle library's ViewModelProvider. The factory holds
 * the context, pairing controller, analytics sender and result listener. Each create call derives
 * a device category provider, an orientation provider and a toast launcher from that context, then
 * passes all six into PinConnectViewModel.
 */
package com.taldevo.webphone.app.mde.connect.pin

import android.content.Context
import analytics.AnalyticsEventSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.webphone.app.mde.connect.ConnectListener
import com.taldevo.webphone.app.mde.connect.pair.PairController
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import device.DeviceCategoryProviderFactory

class PinViewModelFactory(
    private val context: Context,
    private val pairingHandler: PairController,
    private val analyticsReport: AnalyticsEventSender,
    private val connectResultListener: ConnectListener,
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fresh providers are made on every create call, so view models built by this factory
        // never share them.
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)
        return PinConnectViewModel(
            pairingHandler,
            analyticsReport,
            connectResultListener,
            deviceCategoryProvider,
            deviceOrientationProvider,
            ToastLauncher(context)
        ) as T
    }
}
