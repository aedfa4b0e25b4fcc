/*
 * A LinkedHashMap in access order that drops the least recently used entry once size exceeds
 * maxSize; with maxSize 300, the 301st entry evicts the eldest.
 */
package com.taldevo.webphone.services.transfer.download.mms

import app.thumbnail.ResolvedFile

class MmsAttachmentLruCache(
    private val maxSize: Int
) : LinkedHashMap<Int, ResolvedFile>(maxSize, 0.75f, true) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, ResolvedFile>): Boolean {
        return size > maxSize
    }
}
