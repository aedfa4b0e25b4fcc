/*
 * Models an immutable rectangle with four elliptical corner radii and tests whether a point lies
 * inside it. The contains operator first rejects points outside the half-open bounds. It then
 * builds a scaled copy once and caches it; that copy's radii are shrunk by one shared factor, so
 * corners that overlap on a short side still form valid ellipses. The point is matched to at most
 * one corner box and checked against that corner's ellipse. toString prints coordinates to one
 * decimal and shortens the output when all radii are equal.
 */
package shape

import androidx.compose.runtime.Immutable
import kotlin.math.min

@Immutable
public data class RoundRect internal constructor(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftCornerRadius: CornerRadius = CornerRadius.Zero,
    val topRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomLeftCornerRadius: CornerRadius = CornerRadius.Zero
) {
    // Cached copy whose radii are scaled down so that they fit inside the bounds
    private var scaledRoundRect: RoundRect? = null

    /**
     * Computes the scaled copy on first use and reuses it afterwards; the cache is a plain var
     * with no synchronization, so concurrent first calls may each compute and store an equal
     * result.
     */
    private fun getScaled(): RoundRect {
        val scaledRoundRect = this.scaledRoundRect
        if (scaledRoundRect != null) {
            return scaledRoundRect
        }
        val scaledRoundRect2 =
            calculateScaledRoundRect(topLeftCornerRadius, topRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius, height, width)
        this.scaledRoundRect = scaledRoundRect2
        return scaledRoundRect2
    }

    public val width: Float
        get() = right-left

    public val height: Float
        get() = bottom-top

    public operator fun contains(offset: Offset): Boolean {
        // Right and bottom edges are exclusive: in a 0,0,100,50 rect the point x = 100 is outside.
        if (offset.x < left ||
            offset.x >= right ||
            offset.y < top ||
            offset.y >= bottom
        ) {
            return false
        }

        val scaledRoundRect = getScaled()
        var x: Float
        var y: Float
        var radiusX: Float
        var radiusY: Float
        // Corners are tried in the order top-left, top-right, bottom-right, bottom-left, and the
        // first radius box holding the point wins. A zero radius makes its box empty, because
        // offset.x < left + 0 cannot hold after the bounds check, so the division below never sees
        // a zero radius.
        if (offset.x < left + scaledRoundRect.topLeftCornerRadius.x &&
            offset.y < top + scaledRoundRect.topLeftCornerRadius.y
        ) {
            // x and y are the point's offset from the centre of the corner ellipse, which sits one
            // radius in from each edge.
            x = offset.x - left - scaledRoundRect.topLeftCornerRadius.x
            y = offset.y - top - scaledRoundRect.topLeftCornerRadius.y
            radiusX = scaledRoundRect.topLeftCornerRadius.x
            radiusY = scaledRoundRect.topLeftCornerRadius.y
        } else if (offset.x > right - scaledRoundRect.topRightCornerRadius.x &&
            offset.y < top + scaledRoundRect.topRightCornerRadius.y
        ) {
            x = offset.x - right + scaledRoundRect.topRightCornerRadius.x
            y = offset.y - top - scaledRoundRect.topRightCornerRadius.y
            radiusX = scaledRoundRect.topRightCornerRadius.x
            radiusY = scaledRoundRect.topRightCornerRadius.y
        } else if (offset.x > right - scaledRoundRect.bottomRightCornerRadius.x &&
            offset.y > bottom - scaledRoundRect.bottomRightCornerRadius.y
        ) {
            x = offset.x - right + scaledRoundRect.bottomRightCornerRadius.x
            y = offset.y - bottom + scaledRoundRect.bottomRightCornerRadius.y
            radiusX = scaledRoundRect.bottomRightCornerRadius.x
            radiusY = scaledRoundRect.bottomRightCornerRadius.y
        } else {
            if (offset.x < left + scaledRoundRect.bottomLeftCornerRadius.x &&
                offset.y > bottom - scaledRoundRect.bottomLeftCornerRadius.y
            ) {
                x = offset.x - left - scaledRoundRect.bottomLeftCornerRadius.x
                y = offset.y - bottom + scaledRoundRect.bottomLeftCornerRadius.y
            } else {
                // Points in no corner box lie in the straight-edged cross of the shape and count
                // as inside.
                return true
            }
            radiusX = scaledRoundRect.bottomLeftCornerRadius.x
            radiusY = scaledRoundRect.bottomLeftCornerRadius.y
        }
        // Example: rect 0,0,100,50 with all radii 40 scales to radii 25; the point (5,5) gives x =
        // y = -20, so each normalized value is -0.8, the sum is 1.28 > 1, and the point is
        // outside.
        val normalizedX = x / radiusX
        val normalizedY = y / radiusY
        return ((normalizedX * normalizedX) + (normalizedY * normalizedY)) <= 1.0f
    }

    override fun toString(): String {
        val topLeft = topLeftCornerRadius
        val topRight = topRightCornerRadius
        val bottomRight = bottomRightCornerRadius
        val bottomLeft = bottomLeftCornerRadius
        val rect =
            "${left.toStringAsFixed(1)}, ${top.toStringAsFixed(1)}, ${right.toStringAsFixed(1)}, ${bottom.toStringAsFixed(1)}"
        // With four equal radii the output shows one radius, or separate x and y when that radius
        // is elliptical; otherwise each corner is printed through its own toString.
        if (topLeft == topRight && topRight == bottomRight && bottomRight == bottomLeft) {
            if (topLeft.x == topLeft.y) {
                return "RoundRect(rect=$rect, radius=${topLeft.x.toStringAsFixed(1)})"
            }
            return "RoundRect(rect=$rect, x=${topLeft.x.toStringAsFixed(1)}, y=${topLeft.y.toStringAsFixed(1)})"
        }
        return "RoundRect(rect=$rect, topLeft=$topLeft, topRight=$topRight, bottomRight=$bottomRight, bottomLeft=$bottomLeft)"
    }

    public companion object {
        @JvmStatic
        public val Zero: RoundRect = RoundRect(0.0f, 0.0f, 0.0f, 0.0f, CornerRadius.Zero)
    }
}

// Lowers the scale when the two radii on one side together exceed that side's length
private fun limitScale(
    currentScale: Float,
    start: Float,
    end: Float,
    limit: Float
): Float {
    val totalRadius = start + end
    // The zero check avoids dividing by zero; for example, radii 40 and 40 on a side of 50 give 50
    // / 80 = 0.625.
    return if (totalRadius > limit && totalRadius != 0.0f) {
        min(currentScale, limit / totalRadius)
    } else {
        currentScale
    }
}

/**
 * Finds the smallest factor over the left, top, right and bottom sides that lets both radii on
 * each side fit within its length, then multiplies every coordinate and radius by that factor.
 */
private fun RoundRect.calculateScaledRoundRect(
    topLeft: CornerRadius,
    topRight: CornerRadius,
    bottomRight: CornerRadius,
    bottomLeft: CornerRadius,
    height: Float,
    width: Float
): RoundRect {
    // Starting at 1 means radii that already fit are left unchanged, because limitScale only ever
    // lowers the scale.
    var scale = 1.0f
    scale = limitScale(scale, bottomLeft.y, topLeft.y, height)
    scale = limitScale(scale, topLeft.x, topRight.x, width)
    scale = limitScale(scale, topRight.y, bottomRight.y, height)
    scale = limitScale(scale, bottomRight.x, bottomLeft.x, width)

    return RoundRect(
        left * scale,
        top * scale,
        right * scale,
        bottom * scale,
        CornerRadius(topLeft.x * scale, topLeft.y * scale),
        CornerRadius(topRight.x * scale, topRight.y * scale),
        CornerRadius(bottomRight.x * scale, bottomRight.y * scale),
        CornerRadius(bottomLeft.x * scale, bottomLeft.y * scale)
    )
}
