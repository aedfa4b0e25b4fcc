package externalshare

import share.ShareItem

/**
 * Items that another app shared into this one (the share sheet), kept until the feed sends them.
 */
object ExternalShareItemRepository {
    private val items = mutableListOf<ShareItem>()

    @Synchronized
    fun saveItems(shareItems: List<ShareItem>) {
        items.addAll(shareItems)
    }

    @Synchronized
    fun getItems(): List<ShareItem> = items.toList()

    @Synchronized
    fun clear() {
        items.clear()
    }
}
