package counter

object CollectionChecks {

    /**
     * Checks [index] is a valid element index in a collection of given [size].
     * @throws IndexOutOfBoundsException if [index] is out of bounds.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }


    /**
     * Checks [index] is a valid position index in a collection of given [size].
     * @throws IndexOutOfBoundsException if [index] is out of bounds.
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // A position may equal size, so size 3 accepts 0..3, while checkElementIndex accepts only
        // 0..2.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks [fromIndex] and [toIndex] are valid bounds in a collection of given [size].
     * @throws IndexOutOfBoundsException for invalid [fromIndex] or [toIndex].
     * @throws IllegalArgumentException if [fromIndex] is greater than [toIndex].
     */
    @JvmStatic
    fun checkSubRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        // Range is checked before order, so from=-1, to=-2 throws IndexOutOfBoundsException, not
        // IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }


    /**
     * Compares this [Collection] to the other [Collection] to check if they have the same content.
     *
     * Elements are compared by their [equals][Any.equals] functions.
     */
    @JvmStatic
    infix fun Collection<*>.contentEquals(other: Collection<*>): Boolean {
        // Comparing sizes first keeps otherIterator.next() from running past the end.
        if (size != other.size)
            return false

        val otherIterator = other.iterator()
        // The comparison follows iteration order, so the same elements in a different order
        // compare unequal.
        for (element in this) {
            if (element != otherIterator.next())
                return false
        }

        return true
    }


    /**
     * Calculates a hash code from the elements of this [Collection], in iteration order.
     */
    @JvmStatic
    fun Collection<*>.contentHashCode(): Int {
        // An empty collection gives 1, and [a] gives 31 + a.hashCode(). Null elements hash to 0,
        // and the Int math wraps on overflow.
        var result = 1
        forEach { element ->
            result *= 31
            result += element.hashCode()
        }
        return result
    }
}
