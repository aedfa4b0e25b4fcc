/*
 * Exposes a protobuf RPC Wifi service to local code through WifiApRequests, relaying access-point
 * requests out and SSID lists back. The remote side first registers one RpcCallback per list kind
 * through the registerEvent methods. A local request then runs that callback with an ApsRequest
 * holding the request id. The remote side answers through the provide methods, whose ApsResponse
 * is mapped to SSIDs and handed to the receiver of the same kind. Callbacks and receivers run on
 * the handler's looper, and addListener and stop add this instance to the ServiceLocator and
 * remove it.
 */
package com.taldevo.webphone.services.wifi

import wifiapi.WifiApRequests
import locator.ServiceLocator
import app.log.Logger2
import com.taldevo.webphone.services.session.SessionController
import android.os.Handler
import android.os.Looper
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.wifi.ApsRequest
import com.taldevo.proto.rpc.services.wifi.ApsResponse
import com.taldevo.proto.rpc.services.wifi.Wifi

class WifiImpl(looper: Looper) : Wifi(), SessionController, WifiApRequests {
    companion object {
        private const val TAG = "WifiImpl"
    }

    /**
     * Set by the matching registerEvent method on the handler thread. While it is null, requests
     * of that kind fail with an error through the receiver.
     */
    private var connectedRequest: RpcCallback<ApsRequest>? = null
    private var savedRequest: RpcCallback<ApsRequest>? = null
    private var discoveryRequest: RpcCallback<ApsRequest>? = null
    /**
     * Receivers are set directly by the register methods on the caller's thread and are invoked
     * with (error, requestId, ssids).
     */
    private var connectedReceiver: ((String?, Long?, List<String>?) -> Unit)? =
        null
    private var savedReceiver: ((String?, Long?, List<String>?) -> Unit)? = null
    private var discoveredReceiver: ((String?, Long?, List<String>?) -> Unit)? =
        null

    private val handler = Handler(looper)

    /**
     * callback and receiver are the field values at the moment the request is made, not when the
     * posted block runs. For example, a request issued before registerEventDiscoveryRequest's
     * posted assignment has run still sees null and gets "not ready to request".
     */
    private fun dispatchRequest(
        requestId: Long,
        callback: RpcCallback<ApsRequest>?,
        receiver: ((String?, Long?, List<String>?) -> Unit)?
    ) {
        handler.post {
            if (callback == null) {
                receiver?.invoke("not ready to request", requestId, null)
                return@post
            }
            callback.run(ApsRequest.newBuilder().setRequestId(requestId).build())
        }
    }

    /**
     * A null response gives a null id and a null list, which RemoteWifiInfoProvider.handleResponse
     * drops because of the null id. The error passed here is always null.
     */
    private fun dispatchResponse(
        response: ApsResponse?,
        receiver: ((String?, Long?, List<String>?) -> Unit)?
    ) {
        handler.post {
            val aps = response?.apsList?.map { it.ssid }
            receiver?.invoke(null, response?.requestId, aps)
        }
    }

    override fun requestDiscoveredAps(requestId: Long) {
        Logger2.logDebug(TAG, "getDiscoveredAccessPoints")
        dispatchRequest(requestId, discoveryRequest, discoveredReceiver)
    }

    /**
     * Registers this instance under WifiImpl so WifiServiceProxy can look it up, then reports
     * onStopped to the listener straight away.
     */
    override fun addListener(listener: SessionController.SessionStopListener?) {
        Logger2.logDebug(TAG, "start")
        ServiceLocator.getInstance().register(WifiImpl::class.java, this)
        listener?.onStopped()
    }

    override fun requestConnectedAps(requestId: Long) {
        Logger2.logDebug(TAG, "getConnectedAccessPoints")
        dispatchRequest(requestId, connectedRequest, connectedReceiver)
    }

    override fun registerSavedReceiver(receiver: (String?, Long?, List<String>?) -> Unit) {
        Logger2.logDebug(TAG, "registerSavedAccessPointsReceiver")
        savedReceiver = receiver
    }

    override fun registerDiscoveredReceiver(receiver: (String?, Long?, List<String>?) -> Unit) {
        Logger2.logDebug(TAG, "registerDiscoveredAccessPointsReceiver")
        discoveredReceiver = receiver
    }

    override fun requestSavedAps(requestId: Long) {
        Logger2.logDebug(TAG, "getSavedAccessPoints")
        dispatchRequest(requestId, savedRequest, savedReceiver)
    }

    override fun registerConnectedReceiver(receiver: (String?, Long?, List<String>?) -> Unit) {
        Logger2.logDebug(TAG, "registerConnectedAccessPointsReceiver")
        connectedReceiver = receiver
    }

    override fun provideDiscoveredAps(
        controller: RpcController?,
        response: ApsResponse?,
        callback: RpcCallback<Empty>?
    ) {
        Logger2.logDebug(TAG, "provideDiscoveredAps")
        dispatchResponse(response, discoveredReceiver)
        // The acknowledgement is sent right after posting, without waiting for the receiver to
        // run.
        callback?.run(Empty.getDefaultInstance())
    }

    override fun provideSavedAps(
        controller: RpcController?,
        response: ApsResponse?,
        callback: RpcCallback<Empty>?
    ) {
        Logger2.logDebug(TAG, "provideSavedAps")
        dispatchResponse(response, savedReceiver)
        callback?.run(Empty.getDefaultInstance())
    }

    override fun providerConnectedAp(
        controller: RpcController?,
        response: ApsResponse?,
        callback: RpcCallback<Empty>?
    ) {
        Logger2.logDebug(TAG, "providerConnectedAp")
        dispatchResponse(response, connectedReceiver)
        callback?.run(Empty.getDefaultInstance())
    }

    /**
     * Only the latest callback per kind is kept; a later registration replaces the earlier one
     * once its post runs.
     */
    override fun registerEventConnectedRequest(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<ApsRequest>?
    ) {
        Logger2.logDebug(TAG, "registerEventConnectedRequest")
        handler.post {
            connectedRequest = callback
        }
    }

    override fun registerEventDiscoveryRequest(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<ApsRequest>?
    ) {
        Logger2.logDebug(TAG, "registerEventDiscoveryRequest")
        handler.post {
            discoveryRequest = callback
        }
    }

    override fun registerEventSavedRequest(
        controller: RpcController?,
        empty: Empty?,
        callback: RpcCallback<ApsRequest>?
    ) {
        Logger2.logDebug(TAG, "registerEventSavedRequest")
        handler.post {
            savedRequest = callback
        }
    }

    /**
     * Removes the locator entry that WifiServiceProxy looks up on each call.
     */
    override fun stop() {
        Logger2.logDebug(TAG, "stop")
        ServiceLocator.getInstance().unregister(WifiImpl::class.java)
    }
}
