/*
 * Creates ScanConnectViewModel instances for ViewModelProvider. Each create call builds a device
 * category provider, an orientation provider and a SwiftConnectHandler over a ConnectionBridge,
 * all from the held context. It combines them with the pairing controller, analytics sender and
 * result listener given to the constructor.
 */
package com.taldevo.webphone.app.mde.connect.scan

import android.content.Context
import analytics.AnalyticsEventSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.webphone.app.mde.connect.ConnectListener
import com.taldevo.webphone.app.mde.connect.pair.PairController
import com.taldevo.webphone.app.mde.connect.pair.SwiftConnectHandler
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import launcher.ConnectionBridge
import device.DeviceCategoryProviderFactory

class ScanConnectViewModelFactory(
    private val context: Context,
    private val pairingHandler: PairController,
    private val analyticsReport: AnalyticsEventSender,
    private val connectResultListener: ConnectListener
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
    val deviceOrientationProvider = DeviceOrientationProvider(context)
    val swiftConnectHandler = SwiftConnectHandler(ConnectionBridge(context))
    // modelClass is not consulted; the new view model is returned cast to the requested type.
    return ScanConnectViewModel(
        pairingHandler,
        swiftConnectHandler,
        analyticsReport,
        connectResultListener,
        deviceCategoryProvider,
        deviceOrientationProvider
    )
        as T
  }
}
