/*
 * Holds clipboard text and a time value, and toString prints both.
 */
package com.taldevo.clipboard

data class ClipData2(val content: String, val time: Long) {

    override fun toString(): String {
        return "ClipData(content=$content, time=$time)"
    }
}
