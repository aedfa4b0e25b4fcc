/*
 * Mutable iterator over a builder that walks the linked order through the base iterator. It fails
 * fast with ConcurrentModificationException when the map builder's modCount changes outside this
 * iterator.
 */
package app.collections.persistent

internal class PersistentOrderedSetIterator<E>(private val builder: PersistentOrderedSetBuilder<E>) :
    MutableIterator<E>, PersistentOrderedSetBaseIterator<E>(
        builder.firstElement,
        builder.mapBuilder
    ) {
    private var lastReturned: E? = null
    private var expectedModCount = builder.mapBuilder.modCount
    private var canRemove = false

    private fun checkForComodification() {
        if (builder.mapBuilder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
    }

    override fun next(): E {
        checkForComodification()
        return super.next().also {
            lastReturned = it
            canRemove = true
        }
    }

    /**
     * Removal goes through the builder, which changes modCount, so the expected count is resynced
     * to keep next() from throwing. remove is allowed once per next().
     */
    override fun remove() {
        checkCanRemove()
        @Suppress("UNCHECKED_CAST")
        builder.remove(lastReturned as E)
        lastReturned = null
        canRemove = false
        expectedModCount = builder.mapBuilder.modCount
        index--
    }
}
