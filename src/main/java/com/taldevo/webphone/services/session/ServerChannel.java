/*
 * Defines three fixed channels, each carrying a lowercase key and a display name; the session
 * manager looks up its servers by these constants.
 */
package com.taldevo.webphone.services.session;

import org.jetbrains.annotations.NotNull;

/**
 * Enumerates the channels of the RPC servers that services are registered on
 */
public enum ServerChannel {
    /**
     * Each constant pairs a snake_case key with a CamelCase display name; both are fixed when the
     * constant is created.
     */
    Primary("main", "MainChannel"),
    Secondary("secondary", "SecondaryChannel"),
    LowLatency("low_latency", "LowLatencyChannel");

    @NotNull
    private final String key;
    @NotNull
    private final String displayName;

    ServerChannel(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
