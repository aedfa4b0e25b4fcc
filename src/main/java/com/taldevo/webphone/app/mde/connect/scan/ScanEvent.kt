/*
 * Inputs for ScanConnectViewModel.handleEvent: a back press, or a scanned code.
 */
package com.taldevo.webphone.app.mde.connect.scan

sealed class ScanEvent {
  object ScanEventBackPressed : ScanEvent()

  class ScanEventCodeScanned(val code: String) : ScanEvent()
}
