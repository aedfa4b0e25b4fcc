/*
 * Default event handler that filters nothing. canHandle always returns false, created events are
 * forwarded with their id cleared, deletions are forwarded unchanged, and modifications are
 * ignored.
 */
package com.taldevo.common.services.storage

import app.log.Logger2

class StorageObserverHelper : StorageEventHandler {
    companion object {
        const val TAG = "StorageObserverHelper"
    }

    override fun canHandle(listener: StorageObserverHandler.StorageMediaChangeListener?, event: StorageObserveEvent): Boolean {
        return false
    }

    override fun onCreated(listener: StorageObserverHandler.StorageMediaChangeListener?, event: StorageObserveEvent) {
        Logger2.logDebug(TAG, "sending empty event: ${event.mimeType}")
        // copy leaves the caller's event unchanged while the listener receives one with a null id.
        listener?.onMediaChanged(event.copy(id = null))
    }

    override fun onModified(listener: StorageObserverHandler.StorageMediaChangeListener?, event: StorageObserveEvent) {
        // Empty
    }

    override fun onDeleted(listener: StorageObserverHandler.StorageMediaChangeListener?, event: StorageObserveEvent) {
        listener?.onMediaChanged(event)
    }
}
