package com.taldevo.webphone.app.mde.utils

import coil.decode.r_2
import coil.decode.y_2
import coil.request.ImageRequest
import coil.request.u_2
import com.taldevo.webphone.WebPhoneApplication

object CoilImage {
    /**
     * Built on first access and reused afterwards; lazy() is synchronized by default, so
     * concurrent first callers share one loader.
     */
    private val imageLoaderLazy = lazy {
        coil.ImageLoader
            .a_2(WebPhoneApplication.appContext())
            .p(
                coil.ComponentRegistry
                    .a_2()
                    .a(r_2.a_2())
                    .a(y_2.b_2())
                    .i(),
            ).j()
    }

    private val requestBuilderLazy = lazy {
        u_2
            .c(
                ImageRequest
                    .a_2(WebPhoneApplication.appContext())
                    .p(coil.request.CachePolicy.ENABLED),
                2000,
            ).i(true)
            .Y(coil.size.Scale.FIT)
    }

    val imageLoader: coil.ImageLoader
        get() = imageLoaderLazy.value

    /**
     * Every caller gets the same builder instance, so changes one caller makes are seen by the
     * others.
     */
    val imageRequestBuilder: ImageRequest.Builder
        get() = requestBuilderLazy.value
}
