/*
 * Converts between sp and dp through a lookup table of paired points, interpolating linearly
 * between neighbours and treating the origin as an implicit first point. Both directions share one
 * interpolate routine and only swap which array is searched, so each array must be sorted
 * ascending for the binary search. Equality and hashing compare array contents rather than
 * references.
 */
package font.scale

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.unit.fontscaling.MathUtils
import kotlin.math.abs
import kotlin.math.sign

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class FontScaleConverter @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(
    @property:VisibleForTesting
    val fromSpValues: FloatArray,
    @property:VisibleForTesting
    val toDpValues: FloatArray,
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    companion object {
        // Interpolates between table entries; past the last entry the last entry's ratio is applied.
        private fun interpolate(
            value: Float,
            xs: FloatArray,
            ys: FloatArray,
        ): Float {
            val x0 = abs(value)
            val sign = sign(value)

            // A hit returns the matching entry; a miss encodes the insertion point p as -p-1.
            val index = xs.binarySearch(x0)
            val y: Float =
                if (index >= 0) {
                    ys[index]
                } else {
                    // These are the neighbours around the insertion point; for example, xs=[1,2]
                    // with value 1.5 gives index -2, low 0 and high 1.
                    val low = -index - 2
                    val high = -index - 1

                    // Beyond the table, for example xs=[1,2], ys=[1.5,3] and value -3 give -4.5,
                    // because the signed value is used here.
                    if (high > xs.lastIndex) {
                        return when {
                            // Avoids dividing by zero.
                            xs.last() == 0.0f -> 0f
                            else -> value * (ys.last() / xs.last())
                        }
                    }
                    val (xLow, xHigh, yLow, yHigh) =
                        if (low == -1) {
                            floatArrayOf(0f, xs[0], 0f, ys[0])
                        } else {
                            floatArrayOf(xs[low], xs[high], ys[low], ys[high])
                        }

                    MathUtils.constrainedMap(yLow, yHigh, xLow, xHigh, x0)
                }

            // Restores the sign removed by abs.
            return y * sign
        }
    }

    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertSpToDp(valueInSp: Float) = interpolate(valueInSp, fromSpValues, toDpValues)

    override fun convertDpToSp(valueInDp: Float) = interpolate(valueInDp, toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int = 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
            "toDpValues=${toDpValues.contentToString()}}"
}
