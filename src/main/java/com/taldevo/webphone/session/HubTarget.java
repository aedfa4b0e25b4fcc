/*
 * Hub contract close to HubSession, with pair in place of connect and with id and name only
 * readable; it reuses HubSession.HubListener for name changes.
 */
package com.taldevo.webphone.session;

import org.jetbrains.annotations.NotNull;

public interface HubTarget {
    @NotNull
    String getHubId();

    void pair();

    void setHubListener(@NotNull HubSession.HubListener hubListener);

    void startDiscovery();

    void stopDiscovery();

    void addListener(@NotNull HubSession.HubListener hubListener);

    @NotNull
    String getHubName();

    void refresh();
}
