/*
 * Chains two framework calls. It is the listener for a request that sets Wi-Fi Display
 * information, and only when that succeeds does it start a connect to the stored device address
 * with the stored WPS setup. The caller's callback hears a failure from either step. It hears
 * success only once the connect request is accepted, which does not yet mean the peer is
 * connected.
 */
package com.taldevo.utils.net;

import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;

import app.log.Logger2;

class WfdConnectListener implements WifiP2pManager.ActionListener {
    final WifiP2pAdapter adapter;
    final String deviceAddress;
    final int setup;
    final WifiP2pAdapter.ActionCallback callback;

    WfdConnectListener(WifiP2pAdapter adapter, String deviceAddress, int setup, WifiP2pAdapter.ActionCallback callback) {
        this.adapter = adapter;
        this.deviceAddress = deviceAddress;
        this.setup = setup;
        this.callback = callback;
    }

    public void onFailure(int reason) {
        Logger2.logError("WifiP2pAdapter", "Failed to set WFD IEs. Reason: " + reason);
        this.callback.onFailure(reason);
    }

    public void onSuccess() {
        Logger2.logDebug("WifiP2pAdapter", "Successfully set WFD IEs. Go on to connect");
        this.adapter.applyAutoChannel();
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = this.deviceAddress;
        // Group owner intent ranges from 0 to 15; 14 asks strongly for this device to become group
        // owner, the same value WifiP2pAdapter.connect uses.
        config.groupOwnerIntent = 14;
        config.wps = new WpsInfo();
        config.wps.setup = this.setup;
        this.adapter.manager.connect(this.adapter.channel, config, new WifiP2pManager.ActionListener() {
            public void onFailure(int reason) {

                Logger2.logDebug("WifiP2pAdapter", "Failed to connect. Reason: " + reason);
                WfdConnectListener.this.callback.onFailure(reason);
            }

            public void onSuccess() {
                Logger2.logDebug("WifiP2pAdapter", "Successfully initiated connection (not connected yet!)");
                WfdConnectListener.this.callback.onSuccess();
            }
        });
    }
}
