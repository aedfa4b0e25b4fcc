/*
 * Keeps download bookkeeping in three in-memory collections: active states keyed by transaction
 * id, a priority queue of pending callback requests, and triggered downloads keyed by file id.
 * Callers queue requests with enqueue and take them one at a time with getCurrentRequest.
 * getAllItems merges all three into DownloadItem records. Removal by transaction id compares item
 * ids rather than map keys.
 */
package com.taldevo.webphone.services.transfer.download.repo

import items.DownloadItem
import app.log.Logger2
import app.transfer.ProtoMapper
import com.taldevo.webphone.services.transfer.download.CallbackDownloadState
import com.taldevo.webphone.services.transfer.download.FileDownloadState
import com.taldevo.webphone.services.transfer.download.FileDownloadTrigger
import com.taldevo.webphone.services.transfer.download.PendingDownloadComparator
import java.util.PriorityQueue
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

class FileDownloadStateRepository : DownloadStateRepository {
    companion object {
        const val TAG = "FileDownloadStateRepository"
    }

    /**
     * Keyed by fileId, so adding a second trigger for the same file replaces the first.
     */
    private val triggeredDownloads = hashMapOf<String, FileDownloadTrigger>()
    private val downloadStates = ConcurrentHashMap<Int, FileDownloadState>()
    /**
     * Ordered by PendingDownloadComparator; 10 is only the starting capacity, and the queue grows
     * past it.
     */
    private val pendingDownloads: Queue<CallbackDownloadState> = PriorityQueue(10, PendingDownloadComparator())

    override fun getTransactions(): Map<Int, FileDownloadState> {
        return downloadStates
    }

    override fun getItem(transactionId: Int): FileDownloadState? {
        return downloadStates[transactionId]
    }

    /**
     * Only the pending queue is touched; states and handlers with the same item id stay in place.
     */
    override fun removeItem(itemId: String) {
        pendingDownloads.removeAll { it.itemId == itemId }
    }

    override fun addItem(transaction: FileDownloadState) {
        downloadStates[transaction.transactionId] = transaction
    }

    override fun removeTransaction(transactionId: Int) {
        // Both steps compare transactionId with item ids: transactionId 7 removes the state whose
        // itemId is "7" and any pending request whose itemId parses to 7.
        removeStateForItem(transactionId)
        removePendingForItem(transactionId)
    }

    override fun getCurrentRequest(): CallbackDownloadState? {
        // poll removes the head, so each request is handed out once; the result is null when the
        // queue is empty.
        return pendingDownloads.poll()
    }

    override fun enqueue(request: CallbackDownloadState) {
        pendingDownloads.add(request)
    }

    override fun addHandler(triggeredDownload: FileDownloadTrigger) {
        triggeredDownloads[triggeredDownload.fileId] = triggeredDownload
    }

    override fun removeHandler(itemId: String) {
        triggeredDownloads.remove(itemId)
    }

    override fun getPendingQueue(): Queue<CallbackDownloadState> {
        return pendingDownloads
    }

    override fun getAllItems(): List<DownloadItem> {
        // The order is active states, then pending requests, then triggered downloads; only state
        // items pass isAutoResume.
        return (
            downloadStates.values.map { it.toStateItem() } +
                pendingDownloads.map { it.toPendingItem() } +
                triggeredDownloads.values.map { it.toTriggeredItem() }
            )
    }

    override fun getHandlers(): Map<String, FileDownloadTrigger> {
        // Returns a copy, so callers can iterate it while handlers are added or removed here.
        return HashMap(triggeredDownloads)
    }

    override fun clearHandlers() {
        triggeredDownloads.clear()
    }

    override fun clearPendingQueue() {
        pendingDownloads.clear()
    }

    override fun clearTransactions() {
        downloadStates.clear()
    }

    override fun removeDownloadState(transactionId: Int) {
        downloadStates.remove(transactionId)
    }

    private fun FileDownloadState.toStateItem(): DownloadItem {
        return DownloadItem(
            itemId,
            ProtoMapper.INSTANCE.toMediaType(mediaType),
            transferType,
            mediaMetaData,
            isAutoResume
        )
    }

    private fun CallbackDownloadState.toPendingItem(): DownloadItem {
        return DownloadItem(
            itemId,
            ProtoMapper.INSTANCE.toMediaType(mediaType),
            transferType,
            mediaMetaData
        )
    }

    private fun FileDownloadTrigger.toTriggeredItem(): DownloadItem {
        return DownloadItem(
            fileId,
            mediaType,
            transferType,
            mediaMetaData
        )
    }

    private fun removeStateForItem(transactionId: Int) {
        // find stops at the first match, so at most one state is removed per call.
        downloadStates.entries.find { it.value.itemId == transactionId.toString() }?.let {
            downloadStates.remove(it.key)
        }
    }

    private fun removePendingForItem(transactionId: Int) {
        pendingDownloads.removeIf {
            try {
                // A non-numeric item id throws here; it is logged and the request stays queued.
                it.itemId.toInt() == transactionId
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.logError(TAG, "Failed to parse item id.")
                false
            }
        }
    }
}
