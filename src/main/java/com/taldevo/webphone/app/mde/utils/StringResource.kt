/*
 * Holds a string resource ID with optional string format arguments; passing only the ID selects
 * the second constructor, so formatArgs is null rather than empty.
 */
package com.taldevo.webphone.app.mde.utils

import androidx.annotation.StringRes

class StringResource {
    val resId: Int
    val formatArgs: Array<out String>?

    constructor(@StringRes resId: Int, vararg formatArgs: String) {
        this.resId = resId
        this.formatArgs = formatArgs
    }

    constructor(@StringRes resId: Int) {
        this.resId = resId
        formatArgs = null
    }
}
