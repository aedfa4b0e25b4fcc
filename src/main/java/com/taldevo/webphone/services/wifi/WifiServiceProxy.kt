/*
 * Gives WifiService access to whichever WifiImpl is currently registered in the ServiceLocator,
 * looking it up anew on every call instead of holding a reference. Each request and receiver
 * registration first checks that an instance is present and throws if none is. start and stop add
 * and remove a locator listener. For WifiImpl only, that listener posts the ready callback to the
 * looper on both connect and disconnect.
 */
package com.taldevo.webphone.services.wifi

import wifiapi.WifiService
import locator.ServiceLocator
import android.os.Handler
import android.os.Looper

class WifiServiceProxy(looper: Looper) :
    WifiService {

    private var readyCallback: (() -> Unit)? = null

    private val handler = Handler(looper)

    private val listener = object : ServiceLocator.ServiceListener {
        override fun onServiceConnected(type: Class<*>?) {
            // Other service types are ignored. The callback itself must check isStarted to know
            // which event happened.
            if (type != WifiImpl::class.java) return
            handler.post {
                readyCallback?.invoke()
            }
        }

        override fun onServiceDisconnected(type: Class<*>?) {
            if (type != WifiImpl::class.java) return
            handler.post {
                readyCallback?.invoke()
            }
        }
    }

    override fun setReadyCallback(callback: () -> Unit) {
        readyCallback = callback
    }

    override fun getDiscoveredAps(requestId: Long) {
        checkConnected()
        getWifiService()?.requestDiscoveredAps(requestId)
    }

    override fun getConnectedAps(requestId: Long) {
        checkConnected()
        getWifiService()?.requestConnectedAps(requestId)
    }

    override fun registerSavedReceiver(receiver: (String?, Long?, List<String>?) -> Unit) {
        checkConnected()
        getWifiService()?.registerSavedReceiver(receiver)
    }

    override fun registerDiscoveredReceiver(receiver: (String?, Long?, List<String>?) -> Unit) {
        checkConnected()
        getWifiService()?.registerDiscoveredReceiver(receiver)
    }

    override fun getSavedAps(requestId: Long) {
        checkConnected()
        getWifiService()?.requestSavedAps(requestId)
    }

    override fun registerConnectedReceiver(receiver: (String?, Long?, List<String>?) -> Unit) {
        checkConnected()
        getWifiService()?.registerConnectedReceiver(receiver)
    }

    override fun isStarted(): Boolean {
        return getWifiService() != null
    }

    override fun start() {
        ServiceLocator.getInstance().addListener(listener)
    }

    override fun stop() {
        ServiceLocator.getInstance().removeListener(listener)
    }

    private fun checkConnected() {
        // Throws "not connected." when no instance is registered. Callers then look it up again
        // before using it.
        getWifiService() ?: throw Exception("not connected.")
    }

    private fun getWifiService(): WifiImpl? {
        return ServiceLocator.getInstance().getService(WifiImpl::class.java)
    }
}
