package com.taldevo.display

/** Real display size in pixels. */
data class ScreenResolution(val width: Int, val height: Int)
