/*
 * Access-ordered map (the true flag), so each get or put moves its entry to the most-recent end.
 */
package com.taldevo.webphone.services.transfer.download.thumbnail.cache

import app.thumbnail.ResolvedFile

/** Simple LRU cache for thumbnails. */
class ThumbnailLruCache(
    private val maxSize: Int
) : LinkedHashMap<Int, ResolvedFile>(maxSize, 0.75f, true) {
    override fun removeEldestEntry(
        eldest: MutableMap.MutableEntry<Int, ResolvedFile>?
    ): Boolean = size > maxSize
}
