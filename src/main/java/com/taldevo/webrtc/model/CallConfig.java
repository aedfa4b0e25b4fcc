/*
 * Holds the settings for a call as one mutable record whose public getters give outside code read
 * access, while changes go through package-private static setters that only code in this package
 * can call. The nested Builder owns a private working instance, routes each fluent call to the
 * matching static setter, and on build hands out a copy made by the copy constructor, so configs
 * already built are not changed by later builder calls. Fields left unset keep Java defaults:
 * false for flags, 0 for numbers, and null for the two codec strings.
 */
package com.taldevo.webrtc.model;

public class CallConfig {
    private boolean enableDtls;
    private boolean enableAudioProcessing;
    /**
     * Capture dimensions and frame rate; no range is checked anywhere in this class, so 0 or
     * negative values are stored as given.
     */
    private int height;
    private int width;
    private int fps;
    /**
     * Bitrate limits are stored as given; nothing here checks that minBitrate is at most
     * maxBitrate.
     */
    private int maxBitrate;
    /**
     * Codec names are free-form strings, for example "H264 High" and "OPUS" in CallConfigs; null
     * unless set.
     */
    private String videoCodec;
    private boolean enableSrtp;
    private boolean enableDataChannel;
    private int minBitrate;
    private String audioCodec;
    private boolean enableVideoDecoder;
    private boolean enableCamera;
    private boolean enableNoiseSuppression;
    private boolean enableEchoCancellation;
    private boolean enableAgc;
    private boolean enableTrace;
    private boolean enableStats;
    private boolean enableAutoGain;
    private boolean enableHd;
    /**
     * audioOnly and videoOnly are independent flags; nothing here stops both from being true, and
     * CallConfigs.flagConfig passes them straight from its caller.
     */
    private boolean audioOnly;
    private boolean videoOnly;

    /**
     * Leaves all fields at Java defaults; the Builder starts from this state.
     */
    public CallConfig() {
    }

    /**
     * Parameter order differs from field order: height comes before width, and enableDataChannel
     * before enableSrtp, so positional calls must follow this signature rather than the field
     * list.
     */
    public CallConfig(boolean enableDtls, boolean enableAudioProcessing, int height, int width, int fps, int maxBitrate, String videoCodec, boolean enableDataChannel, boolean enableSrtp, int minBitrate, String audioCodec, boolean enableVideoDecoder, boolean enableCamera, boolean enableNoiseSuppression, boolean enableEchoCancellation, boolean enableAgc, boolean enableTrace, boolean enableStats, boolean enableAutoGain, boolean enableHd, boolean audioOnly, boolean videoOnly) {
        this.enableDtls = enableDtls;
        this.enableAudioProcessing = enableAudioProcessing;
        this.height = height;
        this.width = width;
        this.fps = fps;
        this.maxBitrate = maxBitrate;
        this.videoCodec = videoCodec;
        this.enableDataChannel = enableDataChannel;
        this.enableSrtp = enableSrtp;
        this.minBitrate = minBitrate;
        this.audioCodec = audioCodec;
        this.enableVideoDecoder = enableVideoDecoder;
        this.enableCamera = enableCamera;
        this.enableNoiseSuppression = enableNoiseSuppression;
        this.enableEchoCancellation = enableEchoCancellation;
        this.enableAgc = enableAgc;
        this.enableTrace = enableTrace;
        this.enableStats = enableStats;
        this.enableAutoGain = enableAutoGain;
        this.enableHd = enableHd;
        this.audioOnly = audioOnly;
        this.videoOnly = videoOnly;
    }

    /**
     * Copies each field one by one; the String fields are immutable, so the copy shares no
     * changeable state with other. Builder.build relies on this to detach its results from the
     * working instance. A null other throws NullPointerException.
     */
    public CallConfig(CallConfig other) {
        this.enableDtls = other.enableDtls;
        this.enableAudioProcessing = other.enableAudioProcessing;
        this.height = other.height;
        this.width = other.width;
        this.fps = other.fps;
        this.maxBitrate = other.maxBitrate;
        this.videoCodec = other.videoCodec;
        this.enableDataChannel = other.enableDataChannel;
        this.enableSrtp = other.enableSrtp;
        this.minBitrate = other.minBitrate;
        this.audioCodec = other.audioCodec;
        this.enableVideoDecoder = other.enableVideoDecoder;
        this.enableCamera = other.enableCamera;
        this.enableNoiseSuppression = other.enableNoiseSuppression;
        this.enableEchoCancellation = other.enableEchoCancellation;
        this.enableAgc = other.enableAgc;
        this.enableTrace = other.enableTrace;
        this.enableStats = other.enableStats;
        this.enableAutoGain = other.enableAutoGain;
        this.enableHd = other.enableHd;
        this.audioOnly = other.audioOnly;
        this.videoOnly = other.videoOnly;
    }

    /**
     * Static, package-private setters take the target explicitly; the Builder calls them on its
     * working instance, and other code in this package can call them on an already built config
     * too, which changes it in place.
     */
    static void setEnableCamera(CallConfig callConfig, boolean enableCamera) {
        callConfig.enableCamera = enableCamera;
    }

    static void setAudioCodec(CallConfig callConfig, String audioCodec) {
        callConfig.audioCodec = audioCodec;
    }

    static void setMinBitrate(CallConfig callConfig, int minBitrate) {
        callConfig.minBitrate = minBitrate;
    }

    static void setEnableAgc(CallConfig callConfig, boolean enableAgc) {
        callConfig.enableAgc = enableAgc;
    }

    static void setEnableTrace(CallConfig callConfig, boolean enableTrace) {
        callConfig.enableTrace = enableTrace;
    }

    static void setEnableStats(CallConfig callConfig, boolean enableStats) {
        callConfig.enableStats = enableStats;
    }

    static void setEnableAutoGain(CallConfig callConfig, boolean enableAutoGain) {
        callConfig.enableAutoGain = enableAutoGain;
    }

    static void setEnableHd(CallConfig callConfig, boolean enableHd) {
        callConfig.enableHd = enableHd;
    }

    static void setAudioOnly(CallConfig callConfig, boolean audioOnly) {
        callConfig.audioOnly = audioOnly;
    }

    static void setVideoOnly(CallConfig callConfig, boolean videoOnly) {
        callConfig.videoOnly = videoOnly;
    }

    static void setEnableAudioProcessing(CallConfig callConfig, boolean enableAudioProcessing) {
        callConfig.enableAudioProcessing = enableAudioProcessing;
    }

    static void setEnableVideoDecoder(CallConfig callConfig, boolean enableVideoDecoder) {
        callConfig.enableVideoDecoder = enableVideoDecoder;
    }

    static void setEnableNoiseSuppression(CallConfig callConfig, boolean enableNoiseSuppression) {
        callConfig.enableNoiseSuppression = enableNoiseSuppression;
    }

    static void setEnableEchoCancellation(CallConfig callConfig, boolean enableEchoCancellation) {
        callConfig.enableEchoCancellation = enableEchoCancellation;
    }

    static void setEnableDtls(CallConfig callConfig, boolean enableDtls) {
        callConfig.enableDtls = enableDtls;
    }

    static void setVideoCodec(CallConfig callConfig, String videoCodec) {
        callConfig.videoCodec = videoCodec;
    }

    static void setEnableDataChannel(CallConfig callConfig, boolean enableDataChannel) {
        callConfig.enableDataChannel = enableDataChannel;
    }

    static void setEnableSrtp(CallConfig callConfig, boolean enableSrtp) {
        callConfig.enableSrtp = enableSrtp;
    }

    static void setFps(CallConfig callConfig, int fps) {
        callConfig.fps = fps;
    }

    static void setWidth(CallConfig callConfig, int width) {
        callConfig.width = width;
    }

    static void setMaxBitrate(CallConfig callConfig, int maxBitrate) {
        callConfig.maxBitrate = maxBitrate;
    }

    static void setHeight(CallConfig callConfig, int height) {
        callConfig.height = height;
    }

    /**
     * Getters return the stored values directly with no defaults applied, so an unset codec reads
     * as null and an unset size as 0.
     */
    public int getWidth() {
        return this.width;
    }

    public int getMaxBitrate() {
        return this.maxBitrate;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean isEnableCamera() {
        return this.enableCamera;
    }

    public boolean isEnableAgc() {
        return this.enableAgc;
    }

    public boolean isEnableTrace() {
        return this.enableTrace;
    }

    public boolean isEnableStats() {
        return this.enableStats;
    }

    public boolean isEnableAutoGain() {
        return this.enableAutoGain;
    }

    public boolean isEnableHd() {
        return this.enableHd;
    }

    public boolean isAudioOnly() {
        return this.audioOnly;
    }

    public boolean isVideoOnly() {
        return this.videoOnly;
    }

    public boolean isEnableAudioProcessing() {
        return this.enableAudioProcessing;
    }

    public boolean isEnableVideoDecoder() {
        return this.enableVideoDecoder;
    }

    public boolean isEnableNoiseSuppression() {
        return this.enableNoiseSuppression;
    }

    public boolean isEnableEchoCancellation() {
        return this.enableEchoCancellation;
    }

    public boolean isEnableDtls() {
        return this.enableDtls;
    }

    public boolean isEnableDataChannel() {
        return this.enableDataChannel;
    }

    public boolean isEnableSrtp() {
        return this.enableSrtp;
    }

    public String getAudioCodec() {
        return this.audioCodec;
    }

    public int getMinBitrate() {
        return this.minBitrate;
    }

    public String getVideoCodec() {
        return this.videoCodec;
    }

    public int getFps() {
        return this.fps;
    }

    /**
     * Fluent builder: each method writes one field of the working config and returns this, so
     * calls chain in any order and a repeated setting keeps its last value. Example:
     * width(1280).width(640).build() yields width 640.
     */
    public static class Builder {
        /**
         * Working instance owned by this builder; it is never returned directly, only copied.
         */
        private CallConfig config;

        /**
         * Starts from the no-arg constructor, so any field the chain never sets stays at its Java
         * default in the built config.
         */
        public Builder() {
            this.config = new CallConfig();
        }

        /**
         * Each call returns a new independent copy, so one builder can produce several configs:
         * after b.width(1280) a first build() has width 1280, and a later b.width(640).build() has
         * 640 while the first keeps 1280.
         */
        public CallConfig build() {
            return new CallConfig(this.config);
        }

        /**
         * Each setter below delegates to the outer class's static setter for the same field and
         * performs no validation.
         */
        public Builder enableCamera(boolean enableCamera) {
            setEnableCamera(this.config, enableCamera);
            return this;
        }

        public Builder audioCodec(String audioCodec) {
            setAudioCodec(this.config, audioCodec);
            return this;
        }

        public Builder minBitrate(int minBitrate) {
            setMinBitrate(this.config, minBitrate);
            return this;
        }

        public Builder enableAgc(boolean enableAgc) {
            setEnableAgc(this.config, enableAgc);
            return this;
        }

        public Builder enableTrace(boolean enableTrace) {
            setEnableTrace(this.config, enableTrace);
            return this;
        }

        public Builder enableStats(boolean enableStats) {
            setEnableStats(this.config, enableStats);
            return this;
        }

        public Builder enableAutoGain(boolean enableAutoGain) {
            setEnableAutoGain(this.config, enableAutoGain);
            return this;
        }

        public Builder enableHd(boolean enableHd) {
            setEnableHd(this.config, enableHd);
            return this;
        }

        public Builder audioOnly(boolean audioOnly) {
            setAudioOnly(this.config, audioOnly);
            return this;
        }

        public Builder videoOnly(boolean videoOnly) {
            setVideoOnly(this.config, videoOnly);
            return this;
        }

        public Builder enableAudioProcessing(boolean enableAudioProcessing) {
            setEnableAudioProcessing(this.config, enableAudioProcessing);
            return this;
        }

        public Builder enableVideoDecoder(boolean enableVideoDecoder) {
            setEnableVideoDecoder(this.config, enableVideoDecoder);
            return this;
        }

        public Builder enableNoiseSuppression(boolean enableNoiseSuppression) {
            setEnableNoiseSuppression(this.config, enableNoiseSuppression);
            return this;
        }

        public Builder enableEchoCancellation(boolean enableEchoCancellation) {
            setEnableEchoCancellation(this.config, enableEchoCancellation);
            return this;
        }

        public Builder enableDtls(boolean enableDtls) {
            setEnableDtls(this.config, enableDtls);
            return this;
        }

        /**
         * Stores the name exactly as given, with no check against known codecs.
         */
        public Builder videoCodec(String videoCodec) {
            setVideoCodec(this.config, videoCodec);
            return this;
        }

        public Builder enableDataChannel(boolean enableDataChannel) {
            setEnableDataChannel(this.config, enableDataChannel);
            return this;
        }

        public Builder enableSrtp(boolean enableSrtp) {
            setEnableSrtp(this.config, enableSrtp);
            return this;
        }

        /**
         * fps, width, height and the bitrates accept any int, including the 0 used by
         * CallConfigs.flagConfig.
         */
        public Builder fps(int fps) {
            setFps(this.config, fps);
            return this;
        }

        public Builder width(int width) {
            setWidth(this.config, width);
            return this;
        }

        public Builder maxBitrate(int maxBitrate) {
            setMaxBitrate(this.config, maxBitrate);
            return this;
        }

        public Builder height(int height) {
            setHeight(this.config, height);
            return this;
        }
    }
}
