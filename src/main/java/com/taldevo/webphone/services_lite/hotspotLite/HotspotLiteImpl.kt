/*
 * Serves the HotspotLite RPC methods through a HotspotLiteController. StopHotspot stops the
 * hotspot and answers at once with NoError. StartHotspot sends no reply itself: it gives the
 * controller a callback, and the response under the same requestSeq goes out only when the
 * controller reports a HotspotResult, which is mapped to an ErrorType.
 */
package com.taldevo.webphone.services_lite.hotspotLite

import android.util.Log
import com.taldevo.proto.rpc.services.hotspot_lite.ErrorType
import com.taldevo.proto.rpc.services.hotspot_lite.HotspotLite
import com.taldevo.proto.rpc.services.hotspot_lite.StartHotspotResponse
import com.taldevo.proto.rpc.services.hotspot_lite.StopHotspotResponse
import com.taldevo.webphone.rpc_lite.RpcEventListener
import com.taldevo.webphone.rpc_lite.RpcService

class HotspotLiteImpl(
    messageSender: RpcEventListener,
    private val hotspotApi: HotspotLiteController,
) : RpcService<HotspotLite>(messageSender) {
    override val serviceName: String
        get() = HotspotLite.getDescriptor().fullName

    override fun dispatch(
        requestSeq: Int,
        method: String,
        message: ByteArray,
    ) {
        Log.d(TAG, "handleRequest, requestSeq: $requestSeq, method: $method")
        // Undefined and UNRECOGNIZED get no response at all, and a string naming no enum value
        // makes valueOf throw before this when runs.
        when (HotspotLite.valueOf(method)) {
            HotspotLite.StartHotspot -> startHotspot(requestSeq)
            HotspotLite.StopHotspot -> stopHotspot(requestSeq)
            HotspotLite.UNRECOGNIZED,
            HotspotLite.Undefined,
            -> {
                // no op
            }
        }
    }

    override fun process(response: RpcService.Message2) {
        Log.d(TAG, "handleResponse: ${response.method}")
        // DO NOTHING
    }

    override fun start() {
        // DO NOTHING
    }

    override fun stop() {
        // DO NOTHING
    }

    /**
     * setStateListener is what starts the hotspot in the controller; requestSeq is captured in the
     * callback so the later reply matches this request, and each callback invocation sends one
     * response.
     */
    private fun startHotspot(requestSeq: Int) {
        hotspotApi.setStateListener { result ->
            handleStartHotspotResult(result, requestSeq)
        }
    }

    private fun stopHotspot(requestSeq: Int) {
        hotspotApi.stop()
        // The reply is NoError whatever state the hotspot was in, since stop() returns no result
        // to check.
        val data = StopHotspotResponse.newBuilder().setError(ErrorType.NoError).build().toByteArray()
        sendResponse(requestSeq, data)
    }

    private fun handleStartHotspotResult(
        result: HotspotResult,
        resultSeq: Int,
    ) {
        Log.d(TAG, "handleStartHotspotResult result: $result, resultSeq: $resultSeq")
        // The when is exhaustive over the sealed class, so adding a HotspotResult subtype will not
        // compile until it is mapped here; for example, Unknown becomes General and NotInitialized
        // becomes Internal.
        val error =
            when (result) {
                HotspotResult.Ok -> ErrorType.NoError
                HotspotResult.MissingPermission -> ErrorType.MissingPermission
                HotspotResult.Unknown -> ErrorType.General
                HotspotResult.NotInitialized -> ErrorType.Internal
            }
        val response = StartHotspotResponse.newBuilder().setError(error).build()
        Log.d(TAG, "handleStartHotspotResult response: $response")
        val data = response.toByteArray()
        sendResponse(resultSeq, data)
    }

    companion object {
        const val TAG = "HotSpotLiteImpl"
    }
}
