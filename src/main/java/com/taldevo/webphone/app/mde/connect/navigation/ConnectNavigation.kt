/*
 * Shows one pairing screen, QR scanning or PIN entry, chosen by page inside a navigation host.
 * Each route builds its view model from a factory given the same controller, analytics sender and
 * listener, then passes it and the controller to its view.
 */
package com.taldevo.webphone.app.mde.connect.navigation

import analytics.AnalyticsEventSender
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.taldevo.webphone.app.mde.connect.ConnectListener
import com.taldevo.webphone.app.mde.connect.pair.PairController
import com.taldevo.webphone.app.mde.connect.pin.PinConnectView
import com.taldevo.webphone.app.mde.connect.pin.PinConnectViewModel
import com.taldevo.webphone.app.mde.connect.pin.PinViewModelFactory
import com.taldevo.webphone.app.mde.connect.scan.ScanConnectView
import com.taldevo.webphone.app.mde.connect.scan.ScanConnectViewModel
import com.taldevo.webphone.app.mde.connect.scan.ScanConnectViewModelFactory

@Composable
fun ConnectNavigation(
    page: String,
    pairingHandler: PairController,
    connectResultListener: ConnectListener,
    analyticsReport: AnalyticsEventSender,
    modifier: Modifier = Modifier
) {
    // Remembered so the controller and back stack survive recomposition.
    val navController = rememberNavController()
    // View models get the application context because they can outlive the activity.
    val context = LocalContext.current.applicationContext
    // page must equal one of the two route strings below, since it becomes the start destination.
    NavHost(
        navController = navController,
        startDestination = page,
        modifier = modifier
    ) {
        composable(route = "ConnectScanQr") {
            // Scoped to this back stack entry, the factory runs only on first creation;
            // recompositions reuse the existing instance.
            val viewModel: ScanConnectViewModel = viewModel(
                factory = ScanConnectViewModelFactory(
                    context,
                    pairingHandler,
                    analyticsReport,
                    connectResultListener
                )
            )
            ScanConnectView(viewModel, pairingHandler)
        }

        composable(route = "ConnectPinCode") {
            val viewModel: PinConnectViewModel = viewModel(
                factory = PinViewModelFactory(
                    context,
                    pairingHandler,
                    analyticsReport,
                    connectResultListener
                )
            )
            PinConnectView(viewModel, pairingHandler)
        }
    }
}
