/*
 * Keeps one process-wide tracker that decides whether the device is still paired and reports true
 * or false to registered listeners. It subscribes to the RTC session when it is built: a connected
 * session with a stored client id reports paired, while a disconnected one triggers startPairing,
 * which may query the backend off the main thread. A negative verify result, or an OAuth error the
 * backend recognizes, runs the unpair path, which clears push tokens and device state before
 * reporting unpaired.
 */
package com.taldevo.webphone.services.pairing

import android.content.Context
import app.backend.api.ApiError
import app.backend.api.VerifyDeviceResponse2
import com.taldevo.utils.Task2
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.WebPhoneApplication
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepository
import com.taldevo.webphone.applicationFeatures.FeatureSettings
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.session.DeviceNameSource
import com.taldevo.webphone.session.RtcSession
import com.taldevo.webphone.session.WebRtcSession
import com.taldevo.webrtc.CallContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log.Logger2
import app.report.token.DeviceTelemetry
import java.util.Vector

class PairingStatus private constructor(
    private val pairConfig: PairingConfigImpl,
    private val unpairTask: Task2<Boolean?>,
    private val backendClient: BackendApi2,
    private val featureProvider: FeatureSettings,
    private val sessionLifeCycle: RtcSession,
    private val swUpdateRepository: SwUpdateRepository
) : PairingStateListener,
    DeviceNameSource.DeviceNameListener {

    companion object {
        private const val TAG = "PairingStatus"
        private var instance: PairingStatus? = null

        fun getOrCreate(
            pairConfig: PairingConfigImpl,
            unpairTask: Task2<Boolean?>,
            backendClient: BackendApi2,
            featureProvider: FeatureSettings,
            swUpdateRepository: SwUpdateRepository,
            sessionLifeCycle: RtcSession = WebRtcSession()
        ): PairingStatus {
            // Double-checked creation: once an instance exists, later calls return it and ignore
            // all their arguments, including any different session passed in.
            return instance ?: synchronized(this) {
                instance ?: PairingStatus(
                    pairConfig,
                    unpairTask,
                    backendClient,
                    featureProvider,
                    sessionLifeCycle,
                    swUpdateRepository
                ).also { instance = it }
            }
        }
    }

    private val listeners = Vector<PairingStateListener.PairingResultListener>()

    /**
     * True until a pairing is known; while it is true, startPairing stops right after the app
     * status check.
     */
    private var firstPair = true

    init {
        registerSessionListener()
        // A client id already stored at startup means this is not a first pair.
        if (pairConfig.isPairingEstablished()) {
            firstPair = false
        }
    }

    override fun setConnected(firstPair: Boolean) {
        this.firstPair = firstPair
    }

    override fun startPairing() {
        Logger2.logDebug(TAG, "checkPairingStatus")
        // Runs on every call, before any early return.
        swUpdateRepository.checkAppStatus()
        if (firstPair) {
            Logger2.logDebug(TAG, "first pair")
            return
        }
        // Reports unpaired to listeners without contacting the backend when no client id is
        // stored.
        if (!pairConfig.isPairingEstablished()) {
            setPairingEnabled(false)
            return
        }
        // Returns on the calling thread, before any backend request is launched.
        if (!featureProvider.isMultiAccountEnabled()) {
            Logger2.logDebug(TAG, "Multi account not supported")
            return
        }
        // Listeners notified from this coroutine receive their callbacks on an IO thread, not on
        // the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            val context = WebPhoneApplication.instance.applicationContext
            when (val result = backendClient.fetchSubscription()) {
                is Result.Success -> result.data?.let {
                    onVerifyResult(it, context)
                }

                is Result.Failure -> onVerifyFailed(result.error, context)
            }
        }
    }

    override fun setPairingEnabled(isPaired: Boolean) {
        Logger2.logDebug(TAG, "updateListeners, isPaired: $isPaired")
        // Iterates over a copy so a listener may add or remove listeners inside onStateChanged
        // without disturbing this loop.
        for (listener in Vector(listeners)) listener.onStateChanged(isPaired)
    }

    override fun addStateListener(sessionStateListener: PairingStateListener.PairingResultListener) {
        // Ignores a listener that is already registered, so each one is notified once per change.
        if (listeners.contains(sessionStateListener)) return
        Logger2.logDebug(TAG, "addListener $sessionStateListener")
        listeners.add(sessionStateListener)
    }

    override fun removeStateListener(sessionStateListener: PairingStateListener.PairingResultListener) {
        Logger2.logDebug(TAG, "removeListener $sessionStateListener")
        listeners.remove(sessionStateListener)
    }

    override fun onReady() {
        Logger2.logDebug(TAG, "sessionListener")
        when (sessionLifeCycle.state) {
            CallContext.ConnectionState.CONNECTED -> {
                Logger2.logDebug(TAG, "sessionLifeCycle connected listener id " + pairConfig.getPairedClientId())
                // Checks only for null here, whereas isPairingEstablished also treats an empty id
                // as unpaired.
                if (pairConfig.getPairedClientId() != null) {
                    setPairingEnabled(true)
                }
            }
            CallContext.ConnectionState.DISCONNECTED -> {
                Logger2.logDebug(TAG, "disconnected, checking pairing status")
                // Example: a drop to DISCONNECTED with multi-account enabled, firstPair false and
                // a stored id launches the subscription fetch.
                startPairing()
            }
            else -> Logger2.logDebug(TAG, "sessionLifeCycle status: " + sessionLifeCycle.state)
        }
    }

    private fun registerSessionListener() {
        sessionLifeCycle.subscribe { onReady() }
    }

    private fun onVerifyFailed(error: ApiError, context: Context) {
        Logger2.logError(TAG, "failed to verify device $error")
        // Only a recognized OAuth error unpairs; any other ApiError is only logged and the pairing
        // stays in place.
        if (error is ApiError.OAuthError) {
            if (error.recognized) {
                Logger2.logDebug(TAG, "token error -> device unpaired")
                unpairDevice(context)
            } else {
                Logger2.logDebug(TAG, "token error -> no action")
            }
        }
    }

    private fun onVerifyResult(response: VerifyDeviceResponse2, context: Context) {
        val status: Boolean = response.isSuccess
        // An isSuccess value of false is treated as the backend reporting the device unpaired.
        when {
            status -> {
                Logger2.logDebug(TAG, "verifyDevice: success")
                setPairingEnabled(true)
            }
            !status -> {
                Logger2.logDebug(TAG, "verifyDevice: unpaired")
                unpairDevice(context)
            }
        }
    }

    // Clears the stored push tokens and device state, then notifies listeners as unpaired.
    private fun unpairDevice(context: Context) {
        unpairTask.execute()
        AppPreferences.setFcmToken(context, null)
        AppPreferences.setPushyToken(context, null)
        AppPreferences.setTencentToken(context, null)
        DeviceTelemetry(context).clearDeviceState()
        // Listeners are told false only after the token and device-state clearing calls have
        // returned.
        setPairingEnabled(false)
    }

    fun getPairConfig(): PairingConfigImpl {
        return pairConfig
    }
}
