/*
 * Wraps a LinkedHashMap so that only put, get, remove, entries and isEmpty are exposed, and both
 * reads and writes count as uses.
 */
package app.collections

// Backed by an access-ordered map, so iteration runs from least to most recently used.
class LruMap<K : Any, V : Any>(initialCapacity: Int = 16, loadFactor: Float = 0.75F) {
    /**
     * The true argument turns on access order, so get and put of an existing key move that entry
     * to the end.
     */
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    /**
     * Iterating entries does not reorder the source, and inserting in that order copies its
     * recency order into the new map.
     */
    constructor(original: LruMap<out K, V>) : this() {
        for (entry in original.entries()) {
            put(entry.key, entry.value)
        }
    }

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun get(key: K): V? {
        return map.get(key)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }

    /**
     * This returns the live view of the map, so changes to the map show through it.
     */
    fun entries(): Set<Map.Entry<K, V>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
