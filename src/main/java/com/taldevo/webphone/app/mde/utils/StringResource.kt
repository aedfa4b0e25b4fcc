package com.taldevo.webphone.app.mde.utils

import androidx.annotation.h0_2

class StringResource {
    val resId: Int
    val formatArgs: Array<out String>?

    constructor(@h0_2 resId: Int, vararg formatArgs: String) {
        this.resId = resId
        this.formatArgs = formatArgs
    }

    constructor(@h0_2 resId: Int) {
        this.resId = resId
        // formatArgs is null only here; the vararg constructor always stores an array, possibly
        // empty.
        formatArgs = null
    }
}
