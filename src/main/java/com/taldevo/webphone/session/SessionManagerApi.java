/*
 * Public surface of the session manager: listener registration, connection-state queries and
 * disconnect. Callbacks have empty defaults, so a listener overrides only the transitions it
 * needs.
 */
package com.taldevo.webphone.session;

public interface SessionManagerApi {
    void addListener(SessionStateListener sessionStateListener);

    boolean isSessionActive();

    void removeListener(SessionStateListener sessionStateListener);

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    interface SessionStateListener {
        default void onDisconnected() {}
        default void onDisconnecting() {}
        default void onConnected(boolean isRelay) {}
        default void onConnecting() {}
    }
}
