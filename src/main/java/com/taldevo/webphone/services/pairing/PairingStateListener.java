/*
 * Controls pairing (start, enable, connect) and lets callers subscribe to pairing-state changes,
 * which are delivered as a paired flag.
 */
package com.taldevo.webphone.services.pairing;

import org.jetbrains.annotations.NotNull;

public interface PairingStateListener {
    interface PairingResultListener {
        void onStateChanged(boolean paired);
    }
    void startPairing();
    void setPairingEnabled(boolean enable);
    void setConnected(boolean connect);

    void addStateListener(@NotNull PairingResultListener resultListener);

    void removeStateListener(@NotNull PairingResultListener resultListener);
}
