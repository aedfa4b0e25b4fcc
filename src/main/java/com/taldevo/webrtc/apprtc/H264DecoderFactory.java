/*
 * Advertises H.264 as the only decodable codec, in two parameter variants, while handing actual
 * decoder creation to a hardware decoder factory built on the given EGL context.
 * getSupportedCodecs builds its list from fmtpParams, which is public so other code can produce
 * matching parameter maps.
 */
package com.taldevo.webrtc.apprtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

import org.webrtc.EglBase;
import org.webrtc.HardwareVideoDecoderFactory;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

public class H264DecoderFactory implements VideoDecoderFactory {
    private final VideoDecoderFactory delegate;

    public H264DecoderFactory(@Nullable EglBase.Context eglContext) {
        this.delegate = new HardwareVideoDecoderFactory(eglContext);
    }

    /**
     * Returns a fresh mutable map on each call; only the profile-level-id value depends on
     * highProfile.
     */
    public static Map<String, String> fmtpParams(boolean highProfile) {
        Map<String, String> params = new HashMap<>();
        params.put("level-asymmetry-allowed", "1");
        params.put("packetization-mode", "1");
        params.put("profile-level-id",  highProfile ? "640c1f" : "42e01f");
        return params;
    }

    @Nullable
    @Override
    public VideoDecoder createDecoder(VideoCodecInfo codecType) {
        // Forwards any codec info unchanged, including ones not in the supported list, and a null
        // from the delegate is passed back as is.
        return this.delegate.createDecoder(codecType);
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        List<VideoCodecInfo> codecs = new ArrayList<>();

        // H.264
        codecs.add(new VideoCodecInfo("H264", fmtpParams(true)));
        codecs.add(new VideoCodecInfo("H264", fmtpParams(false)));

        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }
}
