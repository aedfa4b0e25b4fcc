/*
 * Mutable builder over a PersistentOrderedSet that edits a hash map builder in place and tracks
 * firstElement and lastElement itself, repeating the persistent set's linking logic. build()
 * freezes the map into a set, or returns the base set when nothing changed, and makes that result
 * the new base. PersistentOrderedSetIterator reads firstElement and mapBuilder directly.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import counter.EmptyMarker
import counter.assert

internal class PersistentOrderedSetBuilder<E>(private var base: PersistentOrderedSet<E>) :
    AbstractMutableSet<E>(), PersistentSet.Builder<E> {

    override val size: Int
        get() = mapBuilder.size

    internal var firstElement = base.firstElement

    private var lastElement = base.lastElement

    internal val mapBuilder = base.map.builder()

    override fun contains(element: E): Boolean = mapBuilder.containsKey(element)

    override fun iterator(): MutableIterator<E> = PersistentOrderedSetIterator(this)

    /**
     * The old tail's next link is written before lastElement moves, because until then lastElement
     * still names the old tail.
     */
    override fun add(element: E): Boolean {
        if (mapBuilder.containsKey(element)) return false

        if (isEmpty()) {
            firstElement = element
            lastElement = element
            mapBuilder[element] = Links()
        } else {
            @Suppress("UNCHECKED_CAST")
            val oldTailLinks = mapBuilder[lastElement as E]!!.withNext(element)
            @Suppress("UNCHECKED_CAST")
            mapBuilder[lastElement as E] = oldTailLinks
            mapBuilder[element] = Links(lastElement)
            lastElement = element
        }

        return true
    }

    /**
     * Unlike the persistent remove, each end is updated in the same branch that would otherwise
     * relink the neighbour on that side.
     */
    override fun remove(element: E): Boolean {
        val links = mapBuilder.remove(element) ?: return false
        if (links.hasPrevious) {
            @Suppress("UNCHECKED_CAST")
            mapBuilder[links.previous as E] = mapBuilder[links.previous as E]!!.withNext(links.next)
        } else {
            firstElement = links.next
        }
        if (links.hasNext) {
            @Suppress("UNCHECKED_CAST")
            mapBuilder[links.next as E] = mapBuilder[links.next as E]!!.withPrevious(links.previous)
        } else {
            lastElement = links.previous
        }
        return true
    }

    override fun clear() {
        mapBuilder.clear()
        firstElement = EmptyMarker
        lastElement = EmptyMarker
    }

    override fun build(): PersistentSet<E> {
        return mapBuilder.build().let { newMap ->
            val set = when {
                // An unchanged map builder yields the same map instance, so the base set is reused
                // and its ends are asserted unchanged. Setting base afterwards makes later builds
                // compare against this result.
                newMap === base.map -> {
                    assert(firstElement === base.firstElement)
                    assert(lastElement === base.lastElement)
                    base
                }
                else -> PersistentOrderedSet(firstElement, lastElement, newMap)
            }
            base = set
            set
        }
    }
}
