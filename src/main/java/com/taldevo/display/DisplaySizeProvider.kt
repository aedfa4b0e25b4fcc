/*
 * Reads the pixel width, pixel height and density DPI from the context's display metrics. It
 * passes each dimension with that DPI through pxToDp and wraps the two results in an
 * AppWindowSize.
 */
package com.taldevo.display

import android.content.Context
import app.geometry2.DensityKt.pxToDp

class DisplaySizeProvider(
    private val context: Context,
) {
    fun getDisplaySize(): AppWindowSize {
        val dpi = context.resources.displayMetrics.densityDpi.toFloat()
        val width = pxToDp(
            context.resources.displayMetrics.widthPixels,
            dpi,
        )
        val height = pxToDp(
            context.resources.displayMetrics.heightPixels,
            dpi,
        )
        return AppWindowSize(
            width = width,
            height = height,
        )
    }
}
