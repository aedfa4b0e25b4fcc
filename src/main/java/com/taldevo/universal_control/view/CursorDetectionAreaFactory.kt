/*
 * Builds CursorDetectionArea instances that share one context and one debug-highlight setting.
 */
package com.taldevo.universal_control.view

import android.content.Context

class CursorDetectionAreaFactory(
    private val context: Context,
    private val debugHighlight: Boolean
) {
    fun create() = CursorDetectionArea(context, debugHighlight)
}
