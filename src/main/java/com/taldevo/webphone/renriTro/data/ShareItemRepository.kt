/*
 * Keeps a cache store and an optional persistent store of share items in step and tells one
 * optional listener about inserts, removals and changes by position. Writes go to the persistent
 * store when there is one and to the cache store, while lookups, positions and bounds checks use
 * only the cache store. fetchItems loads from persistence only while the cache is empty, so items
 * added to the front before it runs cause the load to be skipped. One instance is shared through
 * getOrCreate.
 */
package com.taldevo.webphone.renriTro.data

import app.log.Logger2
import app.transfer.metrics.TransferSpeedTracker
import com.taldevo.webphone.session.ConnectionNameRepository
import share.ShareItem

// Repository to handle share items.
class ShareItemRepository private constructor(
    private val cacheStore: ShareItemStore,
    private val persistentStore: ShareItemStore?,
    private val connectionNameRepository: ConnectionNameRepository
) {
    /**
     * Positions passed to the listener are indexes in the cache store at the time of the call.
     */
    interface ShareItemListener {
        fun onItemInserted(position: Int, item: ShareItem)
        fun onItemRemoved(item: ShareItem)
        fun onItemChanged(position: Int)
    }

    /**
     * Only one listener is held: setListener replaces the previous one, and null detaches it.
     */
    private var listener: ShareItemListener? = null

    fun addItemToFront(item: ShareItem?) {
        if (item == null) {
            return
        }
        // The current hub id is stamped on the item before either store sees it.
        item.remotePcId = connectionNameRepository.hubId
        // Index 0 here is the same position the listener is given below.
        cacheStore.replace(0, item)
        persistentStore?.update(item)
        listener?.onItemInserted(0, item)
    }

    fun clearAll() {
        // The listener is not told about clears.
        persistentStore?.clear()
        clearCache()
    }

    fun clearCache() {
        cacheStore.clear()
    }

    fun removeItem(id: Int) {
        // indexOfId scans the cache twice and gives -1 when no item has this id, so unknown ids
        // are ignored.
        val position: Int = indexOfId(id)
        if (position < 0) {
            return
        }
        // The item is read before the delete so it can still be passed to the persistent store and
        // the listener afterwards.
        val removedItem = cacheStore.items[position]
        cacheStore.delete(position)
        persistentStore?.insert(removedItem)
        listener?.onItemRemoved(removedItem)
    }

    fun fetchItems() {
        if (persistentStore == null) {
            Logger2.logDebug(TAG, "Fetch share items. No persistent store.")
            return
        }
        Logger2.logDebug(
            TAG,
            "Fetch share items. Need to fetch from persistence=" + items2.isEmpty()
        )
        // only fetch items if the cache is empty
        if (items2.isEmpty()) {
            // The insert runs under the repository's lock; the emptiness check above it does not.
            synchronized(this) {
                val fetchedItems: List<ShareItem> = persistentStore.items
                Logger2.logDebug(
                    TAG,
                    "Fetched share items from persistence. Size:" + fetchedItems.size
                )
                cacheStore.insertAll(fetchedItems)
            }
        }
    }

    /**
     * Linear scan of the cache that returns the first item with a matching id, or null if none
     * matches.
     */
    fun findItemById(id: Int): ShareItem? {
        for (i in cacheStore.items) {
            if (i.id == id) return i
        }
        return null
    }

    fun indexOfId(id: Int): Int {
        val item: ShareItem? = findItemById(id)
        // The position is found with equals on the matched item; for example, id 7 held at
        // position 2 gives 2, and a null item gives -1.
        return cacheStore.items.indexOf(item)
    }

    val items2: List<ShareItem>
        get() = cacheStore.items

    fun hasListener(): Boolean {
        return listener != null
    }

    fun setListener(listener: ShareItemListener?) {
        this.listener = listener
    }

    fun updateUploadedBytes(id: Int, totalTransferedBytes: Long) {
        // The persistent store is updated before the cache, and the listener is not notified.
        persistentStore?.updateTimestamp(id, totalTransferedBytes)
        cacheStore.updateTimestamp(id, totalTransferedBytes)
    }

    fun updateTotalBytes(id: Int, totalBytes: Long) {
        persistentStore?.updateRetryTime(id, totalBytes)
        cacheStore.updateRetryTime(id, totalBytes)
    }

    fun updateMetrics(index: Int, metrics: TransferSpeedTracker.State) {
        // Out-of-range indexes are dropped; with 3 cached items, index 3 returns here.
        if (index < 0 || cacheStore.items.size <= index) {
            return
        }
        cacheStore.updateSource(index, metrics)
        // Metrics change only the cached item and are not written to the persistent store.
        listener?.onItemChanged(index)
    }

    fun updateStatus(index: Int, status: ShareItem.ShareStatus) {
        if (index < 0 || cacheStore.items.size <= index) {
            return
        }
        val item = cacheStore.items[index]
        // An unchanged status returns early, so neither the persistent store nor the listener is
        // called again for the same status.
        if (status == item.status) {
            return
        }
        cacheStore.updateStatus(index, status)
        // The hub id is stamped again before the item goes to the persistent store.
        item.remotePcId = connectionNameRepository.hubId
        persistentStore?.update(item)
        listener?.onItemChanged(index)
    }

    companion object {
        const val TAG = "ShareItemRepository"
        private var instance: ShareItemRepository? = null

        fun getOrCreate(
            cacheStore: ShareItemStore,
            persistentStore: ShareItemStore?,
            connectionNameRepository: ConnectionNameRepository
        ): ShareItemRepository {
            // Only the first call's arguments are used; later calls return the existing instance
            // and ignore the stores they pass.
            return instance ?: synchronized(this) {
                instance ?: ShareItemRepository(
                    cacheStore,
                    persistentStore,
                    connectionNameRepository
                )
                    .also { instance = it }
            }
        }
    }
}
