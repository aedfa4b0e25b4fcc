package network

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import app.log.Logger2

/**
 * Keeps the Wi-Fi radio out of power save while a session is connected: [setEnabled] takes a
 * Wi-Fi lock (the low-latency mode when asked for and available, else high-performance),
 * [stop] releases it.
 */
class NetworkTuner(context: Context) {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    private var lock: WifiManager.WifiLock? = null

    @Synchronized
    fun setEnabled(lowLatency: Boolean) {
        stop()
        val mode = if (lowLatency && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiManager.WIFI_MODE_FULL_LOW_LATENCY
        } else {
            @Suppress("DEPRECATION")
            WifiManager.WIFI_MODE_FULL_HIGH_PERF
        }
        lock = wifiManager?.createWifiLock(mode, TAG)?.also {
            it.setReferenceCounted(false)
            it.acquire()
            Logger2.logDebug(TAG, "wifi lock acquired, mode $mode")
        }
    }

    @Synchronized
    fun stop() {
        lock?.let {
            if (it.isHeld) {
                it.release()
                Logger2.logDebug(TAG, "wifi lock released")
            }
        }
        lock = null
    }

    companion object {
        private const val TAG = "NetworkTuner"
    }
}
