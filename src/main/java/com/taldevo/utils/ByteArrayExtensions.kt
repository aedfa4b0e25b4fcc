/*
 * Byte helpers for building a ByteArray from Ints, finding the nth occurrence of a byte, finding a
 * byte sequence, and formatting bytes as hex. Both search functions read only their response
 * argument, never the receiver, and return -1 when nothing is found.
 */
package com.taldevo.utils

/**
 * Creates a ByteArray from a vararg of Int, keeping the low byte of each value.
 */
fun toByteArray(vararg ints: Int): ByteArray {
    val array = ByteArray(ints.size)
    for (i in ints.indices) {
        // toByte keeps only the low 8 bits, so 0x1FF becomes -1.
        array[i] = ints[i].toByte()
    }
    return array
}

fun ByteArray.indexOfNth(response: ByteArray, value: Byte, n: Int): Int {
    var idx = 0
    var occurrence = 0

    for (byte in response) {
        if (byte == value) {
            occurrence += 1
            // n counts from 1, so an n of 0 or less, or fewer matches than n, ends in -1.
            if (occurrence == n) {
                return idx
            }
        }
        idx += 1
    }
    return -1
}

fun ByteArray.indexOfSequence(seq: ByteArray, response: ByteArray): Int {
    if (response.isEmpty() || seq.isEmpty()) {
        return -1
    }
    var pos = 0

    for (idx in response.indices) {
        if (response[idx] == seq[pos]) {
            if (pos == seq.size - 1) {
                return idx - (seq.size - 1)
            }
            pos += 1
        } else {
            // On a mismatch, pos falls back to the largest k not above pos for which the k bytes
            // ending at idx equal seq's first k bytes. For example, searching 1,1,2 in 1,1,1,2
            // fails at idx 2, keeps pos 2, then matches at idx 3 and returns 1.
            pos = (pos downTo 1).firstOrNull { k -> (0 until k).all { response[idx - k + 1 + it] == seq[it] } } ?: 0
        }
    }
    return -1
}
fun ByteArray.toHexString() = joinToString(", ") { "0x%02X".format(it) }
