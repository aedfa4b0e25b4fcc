package com.taldevo.display

/** Window size in dp. */
data class AppWindowSize(val width: Int, val height: Int)
