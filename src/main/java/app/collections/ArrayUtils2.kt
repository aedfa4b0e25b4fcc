/*
 * Helpers for sorted primitive arrays: binary searches over the first size elements, shared empty
 * arrays, and capacity rounding to sizes of the form 2^n - 12 bytes, scaled for int and long
 * elements.
 */
package app.collections

object ArrayUtils2 {
    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    @JvmField
    val EMPTY_INTS = IntArray(0)
    @JvmField
    val EMPTY_LONGS = LongArray(0)

    // Returns the index of value, or the bitwise complement of its insertion point.
    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        var left = 0
        var right = size - 1
        while (left <= right) {
            // This parses as (left + right) ushr 1, because infix ushr binds looser than +; the
            // unsigned shift keeps the midpoint correct even if the sum overflows.
            val middle = left + right ushr 1
            val middleValue = array[middle]
            if (middleValue < value) {
                left = middle + 1
            } else {
                // At this point middleValue >= value, so this test means equality; with
                // duplicates, any matching index may be returned.
                if (middleValue <= value) {
                    return middle
                }
                right = middle - 1
            }
        }
        // For example, [1, 3, 5] with size 3 and value 4 ends with left 2, so this returns -3, and
        // inv() of that gives 2 again.
        return left.inv()
    }

    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var left = 0
        var right = size - 1
        while (left <= right) {
            val middle = left + right ushr 1
            val middleValue = array[middle]
            if (middleValue < value) {
                left = middle + 1
            } else {
                if (middleValue <= value) {
                    return middle
                }
                right = middle - 1
            }
        }
        return left.inv()
    }

    fun objectEquals(a: Any?, b: Any?): Boolean {
        return a == b
    }

    fun idealByteArraySize(requestedSize: Int): Int {
        for (size in 4..31) {
            // This picks the smallest 2^n - 12 (n from 4) that holds the request; for example, 10
            // gives 20 and 21 gives 52.
            if (requestedSize <= (1 shl size) - 12) {
                return (1 shl size) - 12
            }
        }
        return requestedSize
    }

    fun idealIntArraySize(requestedSize: Int): Int {
        // For example, 3 ints means 12 bytes, which rounds to 20, so this returns 5.
        return idealByteArraySize(requestedSize * 4) / 4
    }

    fun idealLongArraySize(requestedSize: Int): Int {
        return idealByteArraySize(requestedSize * 8) / 8
    }
}
