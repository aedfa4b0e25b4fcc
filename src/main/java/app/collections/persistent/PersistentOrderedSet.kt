/*
 * Immutable insertion-ordered set stored as a persistent hash map from each element to its Links,
 * with firstElement and lastElement as the ends of the chain. Single add and remove return new
 * sets by rewriting only the affected neighbours' links, leaving the receiver unchanged. Bulk
 * operations run through PersistentOrderedSetBuilder.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import counter.EmptyMarker

// Insertion-ordered set: each element's Links point to its neighbours; EmptyMarker stands for "no element".
internal class PersistentOrderedSet<E>(
    internal val firstElement: Any?,
    internal val lastElement: Any?,
    internal val map: PersistentHashMap<E, Links>
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int
        get() = map.size

    override operator fun contains(element: E): Boolean = map.containsKey(element)

    override operator fun iterator(): Iterator<E> =
        PersistentOrderedSetBaseIterator(firstElement, map)

    /**
     * A duplicate returns the same instance, so an element's position is fixed by its first add.
     */
    override fun add(element: E): PersistentSet<E> {
        if (map.containsKey(element)) return this

        if (isEmpty()) {
            return PersistentOrderedSet(element, element, map.put(element, Links()))
        } else {
            // In a non-empty set lastElement is a real element, so its Links exist. Example:
            // adding c to [a, b] gives b a next link to c, and c's Links point back to b.
            @Suppress("UNCHECKED_CAST")
            val oldTailLinks = map[lastElement as E]!!.withNext(element)
            @Suppress("UNCHECKED_CAST")
            val lastElement = lastElement as E
            val newMap = map
                .put(lastElement, oldTailLinks)
                .put(element, Links(lastElement))

            return PersistentOrderedSet(firstElement, element, newMap)
        }
    }

    override fun addAll(elements: Collection<E>): PersistentSet<E> = builder()
        .apply { addAll(elements) }
        .build()

    override fun builder(): PersistentSet.Builder<E> =
        PersistentOrderedSetBuilder(this)

    override fun clear(): PersistentSet<E> = emptyOf()

    override fun removeAll(predicate: (E) -> Boolean): PersistentSet<E> =
        builder().apply { removeAll(predicate) }.build()

    /**
     * An absent element returns this. Otherwise the neighbours are linked to each other: removing
     * b from [a, b, c] points a's next at c and c's previous at a.
     */
    override fun remove(element: E): PersistentSet<E> {
        val links = map[element] ?: return this
        var newMap = map.remove(element)

        if (links.hasPrevious) {
            @Suppress("UNCHECKED_CAST")
            newMap = newMap.put(links.previous as E, newMap[links.previous as E]!!.withNext(links.next))
        }

        if (links.hasNext) {
            @Suppress("UNCHECKED_CAST")
            newMap = newMap.put(links.next as E, newMap[links.next as E]!!.withPrevious(links.previous))
        }

        // Only removing an end element moves that end to its neighbour; removing a from [a, b, c]
        // makes b first.
        val newFirstElement = if (!links.hasPrevious) links.next else firstElement
        val newLastElement = if (!links.hasNext) links.previous else lastElement

        return PersistentOrderedSet(newFirstElement, newLastElement, newMap)
    }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> =
        builder().apply { removeAll(elements) }.build()

    override fun retainAll(elements: Collection<E>): PersistentSet<E> =
        builder().apply { retainAll(elements) }.build()

    companion object {
        // One shared empty instance with EmptyMarker at both ends; the cast in emptyOf is harmless
        // because an empty set holds no E values.
        private val EMPTY = PersistentOrderedSet<Any>(EmptyMarker, EmptyMarker, PersistentHashMap.emptyOf())

        @Suppress("UNCHECKED_CAST")
        fun <E> emptyOf(): PersistentSet<E> = EMPTY as PersistentOrderedSet<E>
    }
}
