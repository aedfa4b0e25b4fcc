/*
 * Receives the framework's answer to a P2P channel request and only logs it; the failure reason
 * code is not included in the log.
 */
package com.taldevo.utils.net;

import android.net.wifi.p2p.WifiP2pManager;

import app.log.Logger2;

class AutoChannelListener implements WifiP2pManager.ActionListener {
    final WifiP2pAdapter adapter;

    AutoChannelListener(WifiP2pAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFailure(int reason) {
        Logger2.logDebug("WifiP2pAdapter", "Failed setting p2p channel.");
    }

    public void onSuccess() {
        Logger2.logDebug("WifiP2pAdapter", "Successfully set p2p auto channel");
    }
}
