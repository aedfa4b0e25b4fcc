/*
 * Foreground Android service that runs two BLE advertising sessions, a paired one and an ad-hoc
 * one, driven by action intents. onCreate wires the pipeline once: feature settings select RPC
 * services for an RpcLiteServer, a cipher set feeds a MessageCodec, and BleTransport joins the two
 * for BleSessionController, which is also published through ServiceLocator. onStartCommand maps
 * each action to a controller call, entering the foreground before any start and leaving it after
 * any stop. A Bluetooth-off event and onDestroy both stop every session.
 */
package com.taldevo.webphone.ble

import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder
import app.log.Logger2
import com.taldevo.webphone.R
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.applicationServices.ForegroundService
import com.taldevo.webphone.rpc_lite.RpcLiteServer
import com.taldevo.webphone.rpc_lite.RpcLiteServiceFactory
import com.taldevo.webphone.rpc_lite.RpcLiteServiceRepository
import com.taldevo.webphone.rpc_lite.SupportedServiceProvider
import com.taldevo.webphone.services.bluetooth.BluetoothStateListener
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import app.crypto.CryptoFactory
import app.crypto2.MessageCodec
import locator.ServiceLocator
import ui.IntentFactory

/**
 * Foreground service that starts and stops the BLE sessions.
 */
class BleSessionService : ForegroundService() {

    /**
     * The session controller is used to handle the session state changes.
     */
    private lateinit var bleSessionController: BleSessionController

    /**
     * The ad-hoc session controller is used to handle the ad-hoc session state changes.
     */
    private lateinit var bleAdHocSessionController: BleAdHocSessionController

    /**
     * The bluetooth state listener is used to listen to bluetooth state changes.
     */
    private lateinit var bluetoothStateListener: BluetoothStateListener

    /**
     * Start actions call this before advertising, so the notification is shown while a session
     * runs; on failure the service asks to be stopped.
     */
    private fun startForegroundSafely() {
        Logger2.logDebug(TAG, "startForeground")
        if (enableOrUpdateForeground2(this, getString(R.string.foreground_service_link_phone_to_pc_hint))
                    .not()
            ) {
            // The service could not be moved to the foreground, so it stops itself.
            Logger2.logError(
                TAG, "handleRtcSessionStateChange: critical error, failed to start the service foreground, starting setup activity."
            )
            stopSelf()
        }
    }

    /**
     * Tapping the notification opens the home screen, bringing an existing task to the front
     * instead of stacking a new one. FLAG_IMMUTABLE is required for PendingIntents on newer
     * Android versions, and FLAG_UPDATE_CURRENT refreshes an existing one with request code 0.
     */
    override fun contentIntent(): PendingIntent {
        val notificationIntent: Intent = IntentFactory.createHomeIntent(applicationContext)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )

        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(applicationContext, 0, notificationIntent, flags)
    }

    /**
     * The notification action targets this service itself, so pressing it arrives in
     * onStartCommand as ACTION_STOP_ALL_SESSIONS.
     */
    override fun actionIntent(): PendingIntent {
        val intent =
            Intent(ACTION_STOP_ALL_SESSIONS, null, this@BleSessionService, BleSessionService::class.java)
        return PendingIntent.getService(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun logTag(): String {
        return TAG
    }

    /**
     * Returning null makes the service start-only; clients drive it with intents, not binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger2.logDebug(TAG, "onCreate")
        val bleComponentFactory = BleComponentFactory(applicationContext)

        val featureSettings = FeaturesFactory.getFeatures(applicationContext)
        val supportedServiceProvider = SupportedServiceProvider(featureSettings)
        val serviceFactory = RpcLiteServiceFactory(applicationContext)
        val serviceRepository = RpcLiteServiceRepository(serviceFactory, supportedServiceProvider)
        val rpcLiteServer = RpcLiteServer(serviceRepository)
        val cipherSet = CryptoFactory().createCipherSet()
        val messageCodec = MessageCodec(cipherSet)
        val bleTransport = BleTransport(messageCodec, rpcLiteServer)

        val bleUuidProvider = BleUuidProvider(PairingConfigImpl())
        // The state bus lives in a process-wide object, so the controller sees the same instance
        // across service restarts.
        val sessionState = SessionStateHolder.getState()

        bleSessionController = BleSessionController(
            bleComponentFactory, bleTransport, sessionState, bleUuidProvider
        )

        bleAdHocSessionController = BleAdHocSessionController(bleComponentFactory)
        // Other components look the controller up here; onDestroy removes it so no stale instance
        // is handed out.
        ServiceLocator.getInstance().register(BleSessionController::class.java, bleSessionController)

        // When bluetooth turns off, stop all advertising and leave the foreground.
        bluetoothStateListener = BluetoothStateListener(applicationContext)
        // Only a false status acts; Bluetooth turning back on does not restart advertising, so a
        // new start action is needed.
        bluetoothStateListener.startListening { status ->
            Logger2.logDebug(TAG, "onBluetoothStateChanged: $status")
            if (status.not()) {
                Logger2.logDebug(TAG, "stopAdvertising")
                bleSessionController.stopAdvertising()
                bleAdHocSessionController.stopAdvertising()
                disableForeground()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.logDebug(TAG, "onDestroy")
        // The listener is stopped first so no Bluetooth callback reaches the controllers while
        // they are being torn down.
        bluetoothStateListener.stopListening()
        bleSessionController.stopAdvertising()
        bleAdHocSessionController.stopAdvertising()
        disableForeground()
        ServiceLocator.getInstance().unregister(BleSessionController::class.java)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        Logger2.logDebug(TAG, "onStartCommand: action=$action")
        // Read for every action but used only by the ad-hoc start; a missing extra yields null,
        // which the controller logs and ignores.
        val uuidFromIntent: String? = intent?.getStringExtra(EXTRA_UUID_ADHOC)
        // A null intent gives a null action, which falls to the empty else branch.
        when (action) {
            ACTION_START_SESSION_ADHOC -> {
                startForegroundSafely()
                bleAdHocSessionController.startAdvertisingAdHoc(uuidFromIntent)
            }

            ACTION_STOP_SESSION_ADHOC -> {
                bleAdHocSessionController.stopAdvertising()
                disableForeground()
            }

            ACTION_START_SESSION -> {
                startForegroundSafely()
                bleSessionController.startAdvertising()
            }

            ACTION_STOP_SESSION -> {
                bleSessionController.stopAdvertising()
                disableForeground()
            }

            ACTION_STOP_ALL_SESSIONS -> {
                bleSessionController.stopAdvertising()
                bleAdHocSessionController.stopAdvertising()
                disableForeground()
            }

            else -> {
                // Do nothing
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // sessions end until a new start intent arrives.
        return START_NOT_STICKY
    }

    companion object {
        const val TAG = "BleSessionService"
        /**
         * Extra key carrying the ad-hoc service UUID string for ACTION_START_SESSION_ADHOC.
         */
        const val EXTRA_UUID_ADHOC = "com.taldevo.webphone.ble.EXTRA_UUID_ADHOC"
        const val ACTION_START_SESSION_ADHOC = "com.taldevo.webphone.ble.ACTION_START_SESSION_ADHOC"
        const val ACTION_STOP_SESSION_ADHOC = "com.taldevo.webphone.ble.ACTION_STOP_SESSION_ADHOC"
        const val ACTION_START_SESSION = "com.taldevo.webphone.ble.ACTION_START_SESSION"
        const val ACTION_STOP_SESSION = "com.taldevo.webphone.ble.ACTION_STOP_SESSION"
        const val ACTION_STOP_ALL_SESSIONS = "com.taldevo.webphone.ble.ACTION_STOP_ALL_SESSIONS"
    }
}
