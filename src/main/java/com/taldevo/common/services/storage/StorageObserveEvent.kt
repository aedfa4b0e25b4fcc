/*
 * Describes one storage change: its kind, mime type, optional id and integer timestamp.
 */
package com.taldevo.common.services.storage

data class StorageObserveEvent(
    val eventType: ChangeType,
    val mimeType: String,
    val id: String?,
    val timestamp: Int,
) {
    override fun toString(): String {
        return "StorageObserveEvent(eventType=$eventType, mimeType=$mimeType, id=$id, timestamp=$timestamp)"
    }
}
