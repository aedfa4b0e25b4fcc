/*
 * Remembers recent content changes for one second, keyed by the last path segment of each Uri, so
 * a caller can ask whether a change of a given type was just seen for that item. recordChange and
 * hasTempFile each purge expired entries first, and recordChange then stores the change with the
 * current time, keeping at most one entry per type for each id.
 */
package com.taldevo.common.services.storage

import android.net.Uri
import app.log.Logger2

class FilterContentObserver {
    companion object {
        private const val TAG = "FilterContentObserver"
        private const val EXPIRY_MS = 1000 // 1 sec
    }

    private val tempFilesById = HashMap<String, ArrayList<TmpFileData>>()

    private fun addTempFile(
        selfChange: Boolean,
        uri: Uri,
        type: String
    ) {
        val id = uri.lastPathSegment ?: return
        Logger2.logDebug(TAG, "add new temp file id: $id, type: $type")
        val tmpFile = TmpFileData(selfChange, uri, type, System.currentTimeMillis())
        if (!tempFilesById.containsKey(id)) {
            tempFilesById[id] = arrayListOf(tmpFile)
        } else {
            addUniqueEntry(id, tmpFile)
        }
    }

    private fun clearExpired() {
        Logger2.logDebug(TAG, "clear temp file data")
        tempFilesById.entries.removeIf {
            val (_, value) = it
            value.removeIf {
                // The comparison is strict: an entry made at t=1000 survives a check at t=2000 and
                // is dropped at t=2001.
                it.timestamp + EXPIRY_MS < System.currentTimeMillis()
            }
            value.isEmpty()
        }
    }

    private fun addUniqueEntry(
        id: String,
        tmpFile: TmpFileData
    ) {
        val tmpFiles = tempFilesById[id] ?: return
        if (tmpFiles.any { it.type == tmpFile.type }) {
            return
        }
        tmpFiles.add(tmpFile)
    }

    fun hasTempFile(
        uri: Uri,
        type: String
    ): Boolean {
        clearExpired()
        // A Uri without a path segment is reported as present.
        val id = uri.lastPathSegment ?: return true
        val temporaryFilesData = tempFilesById[id] ?: return false
        return temporaryFilesData.any { it.type == type }
    }

    fun recordChange(
        selfChange: Boolean,
        uri: Uri,
        type: String
    ) {
        clearExpired()
        addTempFile(selfChange, uri, type)
    }
}
