/*
 * Contract for a hub connection identified by an id and a name: callers set or read both, connect,
 * run discovery, refresh and register HubListener callbacks that receive name changes.
 */
package com.taldevo.webphone.session;

import org.jetbrains.annotations.NotNull;

public interface HubSession {
    @NotNull
    String getHubId();

    void connect();

    void setHubListener(@NotNull HubListener hubListener);

    void startDiscovery();

    void setHubId(@NotNull String hubId);

    void stopDiscovery();

    void addListener(@NotNull HubListener hubListener);

    @NotNull
    String getHubName();

    void setHubName(@NotNull String hubName);

    void refresh();

    interface HubListener {
        void onHubNameChanged(@NotNull String hubName);
    }
}
