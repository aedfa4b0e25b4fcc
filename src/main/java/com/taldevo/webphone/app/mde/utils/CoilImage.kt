package com.taldevo.webphone.app.mde.utils

import coil.decode.r_2
import coil.decode.y_2
import coil.request.i_2
import coil.request.u_2
import com.taldevo.webphone.WebPhoneApplication

object CoilImage {
    /**
     * Built on first access and reused afterwards; lazy() is synchronized by default, so
     * concurrent first callers share one loader.
     */
    private val imageLoaderLazy = lazy {
        coil.g_2
            .a_2(WebPhoneApplication.appContext())
            .p(
                coil.c_2
                    .a_2()
                    .a(r_2.a_2())
                    .a(y_2.b_2())
                    .i(),
            ).j()
    }

    private val requestBuilderLazy = lazy {
        u_2
            .c(
                i_2
                    .a_2(WebPhoneApplication.appContext())
                    .p(coil.request.b_2.ENABLED),
                2000,
            ).i(true)
            .Y(coil.size.h_2.FIT)
    }

    val imageLoader: coil.g_2
        get() = imageLoaderLazy.value

    /**
     * Every caller gets the same builder instance, so changes one caller makes are seen by the
     * others.
     */
    val imageRequestBuilder: i_2.a_2
        get() = requestBuilderLazy.value
}
