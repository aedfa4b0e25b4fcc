/*
 * Byte count with megabyte and gigabyte views, using 1024-based units rounded to two decimals;
 * plus and minus treat a null operand as zero by returning this.
 */
package com.taldevo.diagnostics.device

data class ByteSize(val bytes: Long = 0) {
    /**
     * Not a constructor property, so data-class equals and copy ignore it.
     */
    private var unit = StorageUnit.Byte

    /**
     * E.g. 1,572,864 bytes / 1,048,576 = 1.5; toString prints this value.
     */
    val megabytes: Double
        get() = roundTo(bytes / 1048576.0, 2)

    val gigabytes: Double
        get() = roundTo(bytes / 1073741824.0, 2)

    operator fun plus(other: ByteSize?): ByteSize {
        if (other == null) {
            return this
        } else if (other.unit != unit) {
            throw ArithmeticException("You can not add data with the different unit")
        }

        return ByteSize(bytes + other.bytes)
    }

    operator fun minus(other: ByteSize?): ByteSize {
        if (other == null) {
            return this
        } else if (other.unit != unit) {
            throw ArithmeticException("You can not add data with the different unit")
        }

        // Subtraction can go below zero; nothing clamps it.
        return ByteSize(bytes - other.bytes)
    }

    override fun toString(): String {
        return "$megabytes ${StorageUnit.MB}"
    }
}
