package com.taldevo.extended_screen

data class FrameSize(val width: Int, val height: Int)
