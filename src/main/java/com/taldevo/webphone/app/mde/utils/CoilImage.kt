/*
 * Holds one process-wide Coil image loader that can decode GIF and SVG images. It also holds one
 * request builder with disk caching, a 2000 ms crossfade, hardware bitmaps and FIT scaling. Both
 * are created from the application instance on first access.
 */
package com.taldevo.webphone.app.mde.utils

import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.taldevo.webphone.WebPhoneApplication

object CoilImage {
    private val imageLoaderLazy = lazy {
        coil.ImageLoader
            .Builder(WebPhoneApplication.instance)
            .components(
                coil.ComponentRegistry
                    .Builder()
                    .add(GifDecoder.Factory())
                    .add(SvgDecoder.Factory())
                    .build(),
            ).build()
    }

    private val requestBuilderLazy = lazy {
        ImageRequest
            .Builder(WebPhoneApplication.instance)
            .diskCachePolicy(coil.request.CachePolicy.ENABLED)
            .crossfade(2000)
            .allowHardware(true)
            .scale(coil.size.Scale.FIT)
    }

    val imageLoader: coil.ImageLoader
        get() = imageLoaderLazy.value

    /**
     * Every caller gets the same mutable Builder object, so settings one caller changes stay for
     * later callers.
     */
    val imageRequestBuilder: ImageRequest.Builder
        get() = requestBuilderLazy.value
}
