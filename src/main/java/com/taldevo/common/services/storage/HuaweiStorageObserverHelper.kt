/*
 * Filters storage change events on their way to the listener. canHandle records the ids of
 * non-document events and returns true for a DOCUMENTS event whose id was already recorded.
 * onCreated drops media or file events that arrive within 5 seconds of the last emit for their
 * mime type, onModified forwards only DOCUMENTS events, and onDeleted always forwards.
 */
package com.taldevo.common.services.storage

import app.log.Logger2

/**
 * Filters redundant storage change events on Huawei devices.
 */
class HuaweiStorageObserverHelper : StorageEventHandler {

    private val processedDocumentIds: MutableSet<Int> = mutableSetOf()
    private val lastEmitTimes = mutableMapOf<String, Long>()

    override fun onCreated(listener: StorageObserverHandler.StorageMediaChangeListener?, event: StorageObserveEvent) {
        // Media/file events for the same mime type within 5 seconds of the last emitted one are dropped
        if (event.id == MEDIA_TYPE || event.id == FILE_TYPE) {
            // Create an empty entry if it doesn't exist
            if (!lastEmitTimes.containsKey(event.mimeType)) {
                // Seeding with 0 makes the first elapsed time the whole epoch time, far above
                // 5000, so the first event per mime type is sent.
                lastEmitTimes[event.mimeType] = 0
            }
            val time = System.currentTimeMillis().minus(lastEmitTimes[event.mimeType] ?: 0L)
            if (time < 5000) {
                Logger2.logDebug(TAG, "huawei redundant empty event: ${event.mimeType}")
                return
            }
        }
        // Created events with other ids are never filtered, but they still refresh this time and
        // can suppress a following media or file event of the same mime type.
        lastEmitTimes[event.mimeType] = System.currentTimeMillis()
        Logger2.logDebug(TAG, "sending empty event: ${event.mimeType}")
        listener?.onMediaChanged(event.copy(id = null))
    }

    override fun onModified(listener: StorageObserverHandler.StorageMediaChangeListener?, event: StorageObserveEvent) {
        // Only documents updates are forwarded, without an id
        if (event.mimeType == "DOCUMENTS") {
            Logger2.logDebug(TAG, "processing huawei documents update")
            listener?.onMediaChanged(event.copy(id = null))
        }
    }

    override fun canHandle(listener: StorageObserverHandler.StorageMediaChangeListener?, event: StorageObserveEvent): Boolean {
        // A null id means not handled; a non-numeric id makes toInt throw NumberFormatException.
        val id = event.id?.toInt() ?: return false
        if (event.mimeType != "DOCUMENTS") {
            processedDocumentIds.add(id)
        } else {
            if (processedDocumentIds.contains(id)) {
                Logger2.logDebug(TAG, "redundant document event")
                // The set is trimmed only when a repeat arrives past 50 entries; it is then reset
                // to just this id, so earlier ids stop counting as repeats.
                if (processedDocumentIds.size > MAX_DOCUMENT_IDS) {
                    processedDocumentIds.clear()
                    processedDocumentIds.add(id)
                }
                return true
            }
        }
        return false
    }

    override fun onDeleted(listener: StorageObserverHandler.StorageMediaChangeListener?, event: StorageObserveEvent) {
        // Deletes restart the 5-second window for that mime type's created events.
        lastEmitTimes[event.mimeType] = System.currentTimeMillis()
        listener?.onMediaChanged(event)
    }

    companion object {
        const val TAG = "HuaweiStorageObserverHelper"

        // Huawei specific types
        const val MEDIA_TYPE = "media"
        const val FILE_TYPE = "file"

        const val MAX_DOCUMENT_IDS = 50
    }
}
