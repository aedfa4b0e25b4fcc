@file:JvmName("ScanScreen")

package com.taldevo.webphone.backend

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.intel.qr_view.QrView
import com.taldevo.webphone.app.mde.connect.scan.ScanConnectViewModel
import com.taldevo.webphone.app.mde.connect.scan.ScanEvent

/** Shows the camera view of the scan screen, its decoded text going to the scan view model. */
fun showScanScreen(activity: ComponentActivity, viewModel: ScanConnectViewModel) {
    activity.setContent {
        QrView({ text -> viewModel.handleEvent(ScanEvent.ScanEventCodeScanned(text)) })
    }
}
