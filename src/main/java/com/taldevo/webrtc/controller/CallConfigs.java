/*
 * Builds CallConfig presets from one shared base builder: defaultConfig adds a 1280x720, 30 fps
 * video format, while flagConfig zeroes the format and applies the caller's audio-only and
 * video-only flags.
 */
package com.taldevo.webrtc.controller;

import com.taldevo.webrtc.model.CallConfig;

public class CallConfigs {
    /**
     * Returns a new builder per call, so presets never share state; audioOnly and videoOnly start
     * false here.
     */
    private static CallConfig.Builder defaultBuilder() {
        return new CallConfig.Builder()
                .enableDtls(true)
                .enableAudioProcessing(false)
                .maxBitrate(25000)
                .minBitrate(0)
                .videoCodec("H264 High")
                .audioCodec("OPUS")
                .enableDataChannel(true)
                .enableSrtp(false)
                .enableVideoDecoder(false)
                .enableCamera(false)
                .enableNoiseSuppression(false)
                .enableEchoCancellation(false)
                .enableAgc(false)
                .enableTrace(false)
                .enableStats(false)
                .enableAutoGain(false)
                .enableHd(false)
                .audioOnly(false)
                .videoOnly(false);
    }

    public static CallConfig defaultConfig() {
        return defaultBuilder()
                .width(1280)
                .height(720)
                .fps(30)
                .build();
    }

    public static CallConfig flagConfig(boolean audioOnly, boolean videoOnly) {
        // Width, height and fps are set to 0, and the audioOnly and videoOnly arguments replace
        // the false values from defaultBuilder because each builder call overwrites its field.
        return defaultBuilder()
                .width(0)
                .height(0)
                .fps(0)
                .audioOnly(audioOnly)
                .videoOnly(videoOnly)
                .build();
    }
}
