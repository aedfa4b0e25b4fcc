/*
 * Turns the hotspot controller's outcome into one StartHotspotResponse sent through the RPC
 * callback passed in by ExtendedFeaturesService.
 */
package com.taldevo.webphone.services;

import com.google.protobuf.RpcCallback;
import com.taldevo.proto.rpc.services.extendedfeatures.StartHotspotResponse;
import com.taldevo.webphone.services.hotspot.HotspotCallback;

import app.log.Logger2;

class HotspotStartCallback implements HotspotCallback {
    final ExtendedFeaturesService service;
    /**
     * A raw RpcCallback, so the response type is not checked at compile time; it is always given a
     * StartHotspotResponse.
     */
    final RpcCallback callback;

    HotspotStartCallback(final ExtendedFeaturesService service, final RpcCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    /**
     * Every onResult call is treated as a failure: the reason is only logged, and the response
     * carries succeeded=false with no SSID or key.
     */
    @Override
    public void onResult(String reason) {
        Logger2.logDebug(ExtendedFeaturesService.getTag(), "starting hotspot failed, reason: " + reason);
        StartHotspotResponse startHotspotResponse = StartHotspotResponse.newBuilder()
                .setSucceeded(false)
                .build();
        callback.run(startHotspotResponse);
    }

    /**
     * The password goes into the response's preSharedKey field, together with the SSID and
     * succeeded=true.
     */
    @Override
    public void onCredentials(String ssid, String password) {
        Logger2.logDebug(ExtendedFeaturesService.getTag(), "starting hotspot succeded");

        StartHotspotResponse startHotspotResponse = StartHotspotResponse.newBuilder()
                .setSucceeded(true)
                .setSsid(ssid)
                .setPreSharedKey(password)
                .build();

        callback.run(startHotspotResponse);
    }
}
