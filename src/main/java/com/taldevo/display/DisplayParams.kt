package com.taldevo.display

/** Display size in pixels, density scale and the inset of rounded corners. */
data class DisplayParams(
    val width: Int,
    val height: Int,
    val scale: Float,
    val cornerInset: Float
)
