/*
 * List helpers. removeFirstN takes up to n items off the front of the list; for example, n of 5 on
 * [a, b, c] returns all three items and leaves the list empty.
 */
package com.taldevo.utils

fun <T> List<T>.simplifyList(): List<T> {
    return when (size) {
        0 -> emptyList()
        // Sizes 0 and 1 give new lists, while larger lists are returned as the same instance.
        1 -> listOf(this[0])
        else -> this
    }
}

fun <T> MutableList<T>.removeFirstN(n: Int): List<T> {
    if (n <= 0) return emptyList()

    val count = n.coerceAtMost(size)
    val removedElements = ArrayList<T>(n)
    for (i in 0 until count) {
        removedElements.add(this.removeAt(0))
    }

    return removedElements.simplifyList()
}
