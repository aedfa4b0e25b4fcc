/*
 * Reads the H.264 ("video/avc") decoder's video capabilities once, at construction. It then
 * answers per-size frame-rate range queries as a Point whose x is the lower bound and y the upper
 * bound, returning null when a query fails.
 */
package com.taldevo.extended_screen.utils

import android.graphics.Point
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.util.Range
import com.taldevo.extended_screen.FrameSize

class DecoderCapabilities {
    private val videoCapabilities = queryVideoCapabilities()

    /**
     * A decoder is created only to read its codec info and is released right after. Because this
     * runs in a field initializer, construction fails if no AVC decoder can be created.
     */
    private fun queryVideoCapabilities(): MediaCodecInfo.VideoCapabilities {
        return MediaCodec.createDecoderByType("video/avc").run {
            codecInfo.getCapabilitiesForType("video/avc").videoCapabilities.also { release() }
        }
    }

    /**
     * runCatching turns an exception, such as the one thrown for a size the decoder rejects, into
     * null, and toInt truncates fractional bounds.
     */
    fun getAchievableFrameRates(resolution: FrameSize): Point? =
        runCatching {
            videoCapabilities.getAchievableFrameRatesFor(resolution.width, resolution.height)
                ?.let { Point(it.lower.toInt(), it.upper.toInt()) }
        }.getOrDefault(null)

    fun getSupportedFrameRates(resolution: FrameSize): Point? =
        runCatching {
            videoCapabilities.getSupportedFrameRatesFor(resolution.width, resolution.height)
                ?.let { Point(it.lower.toInt(), it.upper.toInt()) }
        }.getOrDefault(null)
}
