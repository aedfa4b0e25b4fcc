package com.taldevo.webphone.services.hotspot;

public interface HotspotCallback {
    /**
     * An empty error string is passed when the start fails without a message.
     */
    void onResult(String error);
    void onCredentials(String ssid, String psk);
}
