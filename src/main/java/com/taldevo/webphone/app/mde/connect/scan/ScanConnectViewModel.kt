/*
 * Drives the QR scan screen: handleEvent routes back presses and scanned codes, logging each and
 * reporting it to analytics. A scanned code is either opened as a swift connect URL or handed to
 * the pairing controller with this view model as its PairView. Pairing later calls back into
 * showError or finishWithResult, and both forward to the shared ConnectListener.
 */
package com.taldevo.webphone.app.mde.connect.scan

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.lifecycle.ViewModel
import app.log.Logger2
import com.taldevo.webphone.app.mde.connect.ConnectListener
import com.taldevo.webphone.app.mde.connect.pair.PairController
import com.taldevo.webphone.app.mde.connect.pair.PairView
import com.taldevo.webphone.app.mde.connect.pair.SwiftConnectHandler
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import device.DeviceCategoryProvider

class ScanConnectViewModel(
    private var pairingHandler: PairController,
    private val swiftConnectHandler: SwiftConnectHandler,
    private val analyticsReport: AnalyticsEventSender,
    private val connectResultListener: ConnectListener,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider
) : QrScanScreen, PairView, ViewModel() {

  override fun isScanning() = deviceCategoryProvider.isTablet()

  override fun getUiModel(): Orientation2 = deviceOrientationProvider.orientation

  private fun onBackPressed() {
    Logger2.logDebug(TAG, "backPressed")
    analyticsReport.send(AnalyticsEvent.ScanQrCodeBackTapped)
    // Result 0 is also what the swift connect path reports after opening its URL.
    connectResultListener.onResult(0)
  }

  private fun onCodeScanned(code: String) {
    Logger2.logDebug(TAG, "codeScanned: ${Logger2.describe(code)}")
    analyticsReport.send(AnalyticsEvent.QrScanned)
    // Swift connect URLs skip pairing entirely.
    if (swiftConnectHandler.isSwiftConnectUrl(code)) {
      Logger2.logDebug(TAG, "code is swift connect url")
      swiftConnectHandler.openUrl(code)
      connectResultListener.onResult(0)
    } else {
      // While a pairing is already running, further scanned codes are dropped, so repeated scans
      // start only one pairing.
      if (!pairingHandler.isPairing()) {
        pairingHandler.navigateTo(code, this)
      }
    }
  }

  /**
   * onCodeScanned reads this field on every scan, so the new controller applies only to codes
   * scanned after this call.
   */
  fun setPairingHandler(pairingHandler: PairController) {
    this.pairingHandler = pairingHandler
  }

  override fun showError(codeToConfirm: String) {
    Logger2.logDebug(TAG, "showConfirmation")
    connectResultListener.onError(codeToConfirm)
  }

  /**
   * A null extraData reaches the listener as null. Otherwise the listener gets its own snapshot,
   * unaffected by later changes to the caller's map.
   */
  override fun finishWithResult(result: Int, extraData: Map<String, String>?) {
    Logger2.logDebug(TAG, "finishWithResult: $result")
    connectResultListener.onResult(
        result,
        extraData?.toMap() // copy of the map
    )
  }

  fun handleEvent(event: ScanEvent) {
    Logger2.logDebug(TAG, "handleEvent: $event")
    when (event) {
      is ScanEvent.ScanEventBackPressed -> onBackPressed()
      is ScanEvent.ScanEventCodeScanned -> onCodeScanned(event.code)
    }
  }

  companion object {
    @Suppress("ConstPropertyName")
    const val TAG = "ScanConnectViewModel"
  }
}
