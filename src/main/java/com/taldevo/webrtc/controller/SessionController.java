/*
 * Exposes the AppRtcClient session and sets its event listener; neither may be null.
 */
package com.taldevo.webrtc.controller;

import com.taldevo.webrtc.apprtc.AppRtcClient;

import org.jetbrains.annotations.NotNull;

public interface SessionController {
    @NotNull
    AppRtcClient getSession();

    void setListener(@NotNull AppRtcClient.AppRtcClientEvents listener);
}
