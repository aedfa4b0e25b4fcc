/*
 * Watches cellular or Wi-Fi connectivity and forwards changes to one listener. startListening
 * stores the listener, requests a matching network with this object as the callback, and reports
 * false at once if nothing is connected. onAvailable then reports true, while onLost and
 * onUnavailable report false. stopListening unregisters the callback and drops the listener, so
 * later callbacks are ignored.
 */
package com.taldevo.webphone.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import app.log.Logger2;

public class NetworkState extends ConnectivityManager.NetworkCallback {

    private static final String TAG = "v";
    private ConnectivityManager connectivityManager;
    private NetworkStateListener listener;

    public NetworkState(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Checks the active network of any transport, not only the requested ones; without a
     * ConnectivityManager the result is false.
     */
    public boolean isConnected() {
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } else {
            return false;
        }
    }

    public void startListening(NetworkStateListener networkChangeListener)  {
        // Each added transport widens the request, so a network that is either cellular or Wi-Fi
        // matches.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();

        // The listener is stored before the request so that a callback arriving at once finds it.
        listener = networkChangeListener;
        connectivityManager.requestNetwork(request, this);
        if (!isConnected()) {
            listener.onConnectivityChanged(false);
        }
    }

    public void stopListening() {
        try {
            // Unregistering a callback that is not registered throws, for example when
            // stopListening runs twice; the error is only logged.
            connectivityManager.unregisterNetworkCallback(this);
        } catch (Exception e) {
            Logger2.logError(TAG, "unregister fail " + e.getMessage());
        }
        listener = null;
    }

    public interface NetworkStateListener {
        void onConnectivityChanged(boolean hasConnectivity);
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        // Copying the field first means a stopListening between the check and the call cannot
        // cause a null dereference.
        NetworkStateListener listener = this.listener;
        if (listener != null) {
            listener.onConnectivityChanged(true);
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        NetworkStateListener listener = this.listener;
        if (listener != null) {
            listener.onConnectivityChanged(false);
        }
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        NetworkStateListener listener = this.listener;
        if (listener != null) {
            listener.onConnectivityChanged(false);
        }
    }
}
