/*
 * Provides a nullable device name and a nullable listener told through onReady; RtcSession and
 * SessionManager reuse that listener as a general change callback.
 */
package com.taldevo.webphone.session;

import org.jetbrains.annotations.Nullable;

public interface DeviceNameSource {
    void reset();

    void setListener(@Nullable DeviceNameListener listener);

    @Nullable
    String getName();

    interface DeviceNameListener {
        void onReady();
    }
}
