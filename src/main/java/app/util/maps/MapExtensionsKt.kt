@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.maps

import kotlin.internal.InlineOnly

/** Returns the value for the given [key], or [defaultValue] if the map has no mapping for it. */
@SinceKotlin("1.2")
@InlineOnly
private inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    // The cast drops the `out` projection so that getOrDefault accepts a K. The map is only read.
    @Suppress("UNCHECKED_CAST")
    return (this as Map<K, V>).getOrDefault(key, defaultValue)
}

/**
 * Removes the [key] key and its corresponding [value] if it exists.
 * Returns `true` if the [key] key was removed, or `false` if the [key] key was not found or the [value] of [key] key differs.
 */
@SinceKotlin("1.2")
@InlineOnly
private inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V): Boolean {
    // remove(key, value) removes the entry only when the current value equals value. Nothing is
    // inserted through the widened type.
    @Suppress("UNCHECKED_CAST")
    return (this as MutableMap<K, V>).remove(key, value)
}
