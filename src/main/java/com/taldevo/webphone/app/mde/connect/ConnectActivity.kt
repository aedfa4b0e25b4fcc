package com.taldevo.webphone.app.mde.connect

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import app.log.Logger2
import com.taldevo.webphone.app.mde.connect.confirm.ConfirmView
import com.taldevo.webphone.app.mde.connect.navigation.ConnectNavigation
import com.taldevo.webphone.app.mde.connect.navigation.ConnectRoutes
import com.taldevo.webphone.app.mde.connect.pair.PairController
import com.taldevo.webphone.app.mde.connect.pair.PairingHandlerFactory
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import device.DeviceCategoryProviderFactory
import factory.ServiceFactory

/**
 * Hosts one pairing attempt, by QR scan or by typed code, as the "ConnectPage" extra says. It is
 * started for a result: RESULT_OK with the paired sid and role, RESULT_CANCELED, or the pairing
 * handler's failure codes with their extras. While the backend waits for the user to compare codes,
 * the confirmation code is shown over the pairing screen.
 */
class ConnectActivity : ComponentActivity(), ConnectListener {
    private val viewModel: ConnectActivityViewModel by viewModels()
    private lateinit var pairingHandler: PairController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tablets follow the sensor, phones stay in portrait, as on the other screens.
        if (!DeviceCategoryProviderFactory().create(applicationContext).isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        val page = intent.getStringExtra(ConnectRoutes.connectPage) ?: ConnectRoutes.connectScanQr
        Logger2.logDebug(TAG, "onCreate: $page")
        pairingHandler = PairingHandlerFactory(this, page == ConnectRoutes.connectScanQr).create()
        val analyticsReport = ServiceFactory.createTracker(applicationContext)
        val orientationProvider = DeviceOrientationProvider(this)
        setContent {
            MdeTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        ConnectNavigation(page, pairingHandler, this@ConnectActivity, analyticsReport)
                        if (viewModel.getConfirmationVisible()) {
                            ConfirmView(
                                viewModel.getConfirmationText(),
                                false,
                                orientationProvider.orientation
                            ) { onResult(Activity.RESULT_CANCELED) }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pairingHandler.dispose()
    }

    /**
     * The pairing handler reports from its worker threads, so results reach the activity on the
     * main thread. The "TAG" extra lets MainActivity keep the result for the connect page.
     */
    override fun onResult(resultCode: Int, extras: Map<String, String>?) {
        runOnUiThread {
            Logger2.logDebug(TAG, "onResult: $resultCode")
            val data = Intent().putExtra("TAG", RESULT_TAG)
            extras?.forEach { (key, value) -> data.putExtra(key, value) }
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onError(code: String) {
        runOnUiThread {
            viewModel.handleEvent(ConnectEvent.ConnectEventShow(code))
        }
    }

    override fun onComplete() {
        runOnUiThread {
            viewModel.handleEvent(ConnectEvent.ConnectEventHide)
        }
    }

    companion object {
        const val TAG = "ConnectActivity"
        const val RESULT_TAG = "TAG_CONNECT"
    }
}
