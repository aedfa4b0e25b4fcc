/*
 * Supplies the screen-capture source for a call: a 1280x720, 30 fps capture format and a screen
 * capturer driven by a media-projection result Intent.
 */
package com.taldevo.webrtc.controller;

import android.content.Intent;
import android.media.projection.MediaProjection;

import com.taldevo.webrtc.apprtc.PeerConnectionClient;

import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoCapturer;

public class CapturerFactory {
    public PeerConnectionClient.VideoFormat captureFormat(boolean hd) {
        return new PeerConnectionClient.VideoFormat(1280, 720, 30);
    }

    /**
     * The Intent must be the result data returned from a media projection permission request.
     */
    public VideoCapturer createCapturer(Intent projectionResultData) {
        return new ScreenCapturerAndroid(projectionResultData, new MediaProjection.Callback() {
            @Override
            public void onStop() {
            }
        });
    }
}
