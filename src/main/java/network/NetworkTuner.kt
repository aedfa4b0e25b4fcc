package network

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import app.log.Logger2

/**
 * Holds a Wi-Fi lock while the session streams, so the radio does not drop into power saving.
 * optimize(true) asks for the low-latency mode where the platform has it.
 */
class NetworkTuner(context: Context) {

    companion object {
        const val TAG = "NetworkTuner"
    }

    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    private var wifiLock: WifiManager.WifiLock? = null
    private var enabled = true

    @Synchronized
    fun optimize(lowLatency: Boolean) {
        if (!enabled || wifiLock != null || wifiManager == null) return
        val mode = if (lowLatency && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiManager.WIFI_MODE_FULL_LOW_LATENCY
        } else {
            @Suppress("DEPRECATION")
            WifiManager.WIFI_MODE_FULL_HIGH_PERF
        }
        wifiLock = wifiManager.createWifiLock(mode, TAG).apply {
            setReferenceCounted(false)
            acquire()
        }
        Logger2.logDebug(TAG, "optimize lowLatency=$lowLatency")
    }

    @Synchronized
    fun restore() {
        wifiLock?.let {
            if (it.isHeld) it.release()
            Logger2.logDebug(TAG, "restore")
        }
        wifiLock = null
    }

    /** While disabled, optimize() does nothing; disabling also releases a held lock. */
    @Synchronized
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) restore()
    }

    fun stop() {
        restore()
    }
}
