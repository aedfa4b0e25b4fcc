/*
 * Converts a Rect2 into an Android Rect with the same four edges.
 */
package app.geometry2

import android.graphics.Rect

fun Rect2.toRect(): Rect {
    return Rect(left, top, right, bottom)
}
