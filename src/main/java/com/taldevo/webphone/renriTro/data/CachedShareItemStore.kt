package com.taldevo.webphone.renriTro.data

import app.transfer.metrics.TransferSpeedTracker
import share.ShareItem
import java.util.Vector

class CachedShareItemStore private constructor() : ShareItemStore {

    /**
     * Vector synchronizes each single call. Iterations and index checks followed by an access hold
     * its lock, so a removal on another thread cannot come between them.
     */
    private val items: MutableList<ShareItem> = Vector<ShareItem>()

    /**
     * Remove item from store.
     *
     * @param item [ShareItem]
     */
    override fun insert(item: ShareItem) {
        // This drops only the first element equal to item and does nothing if none is present.
        items.remove(item)
    }

    override fun update(item: ShareItem) {
        // This appends at the end, and an item already present is added a second time.
        items.add(item)
    }

    /**
     * Insert item at index, ignored if the index is past the end.
     *
     * @param index int
     * @param item  [ShareItem]
     */
    override fun replace(index: Int, item: ShareItem) {
        // index == size is allowed and appends. A negative index makes add throw
        // IndexOutOfBoundsException.
        if (index > items.size) {
            return
        }
        items.add(index, item)
    }

    /**
     * Get all items from store.
     *
     * @return list of share items.
     */
    override fun getItems(): List<ShareItem> = Vector(items)

    /**
     * Remove all items from the store.
     */
    override fun clear() {
        items.clear()
    }

    /**
     * Bulk insert items.
     *
     * @param items list of share items [List]<[ShareItem]>
     */
    override fun insertAll(items: List<ShareItem>) {
        this.items.addAll(items)
    }

    /**
     * Update status of item.
     *
     * @param index  int
     * @param status [ShareItem.ShareStatus]
     */
    override fun updateStatus(index: Int, status: ShareItem.ShareStatus) {
        // Out-of-range indices are ignored silently. The same applies to delete and updateSource.
        synchronized(items) {
            if (index < 0 || index >= items.size) return
            items[index].status = status
        }
    }

    /**
     * Update the timestamp of the item with the given id.
     *
     * @param position       ShareItem.id
     * @param transfereBytes new value
     */
    override fun updateTimestamp(position: Int, transfereBytes: Long) {
        // Items are matched by id, and only the first match is changed.
        val shareItem = synchronized(items) { items.firstOrNull { item -> item.id == position } }
        shareItem?.let { item ->
            item.timestamp = transfereBytes
        }
    }

    /**
     * Update the last manual retry time of the item with the given id.
     *
     * @param id         ShareItem.id
     * @param totalBytes Last retry time of the transfer
     */
    override fun updateRetryTime(id: Int, totalBytes: Long) {
        val shareItem = synchronized(items) { items.firstOrNull { item -> item.id == id } }
        shareItem?.let { item ->
            item.lastManualRetry = totalBytes
        }
    }

    /**
     * Delete item at specific index.
     *
     * @param index int
     */
    override fun delete(index: Int) {
        synchronized(items) {
            if (index < 0 || index >= items.size) return
            items.removeAt(index)
        }
    }

    /**
     * Update transfer metrics of the item at index.
     *
     * @param index   int
     * @param metrics [app.transfer.metrics.TransferSpeedTracker.State]
     */
    override fun updateSource(index: Int, metrics: TransferSpeedTracker.State) {
        synchronized(items) {
            if (index < 0 || index >= items.size) return
            items[index].setMetrics(metrics)
        }
    }

    companion object {
        private var instance: CachedShareItemStore? = null
        fun getInstance(): CachedShareItemStore {
            // This lazily creates one shared store. The second null check inside the lock stops
            // two threads that both saw null from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: CachedShareItemStore().also { instance = it }
            }
        }
    }
}
