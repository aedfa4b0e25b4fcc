/*
 * Routes share items to a foreground or background sender, depending on whether the transport
 * currently has transfer actions. Cancelling clears an item's repository state first, then pauses
 * its transfer or hands it to the background sender. A foreground coroutine waits for the transfer
 * service and sends items whenever the connection state is true. foregroundJob is the only mutable
 * field and stops parallel foreground sends.
 */
package com.taldevo.webphone.renriTro.logic

import com.taldevo.webphone.applicationServices.transfer.TransferItemRepository
import com.taldevo.webphone.services.transfer.upload.UploadSessionStore
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger2
import share.ShareItem

class SubmissionController(
    private val transport: TransferRequest,
    private val foregroundSendItem: ShareItemsHandler,
    private val backgroundSendItem: ShareItemsHandler,
    private val shareItemRepository: ShareItemRepository,
    private val transferItemRepository: TransferItemRepository,
    private val uploadStateRepository: UploadSessionStore,
) {
    companion object {
        const val TAG = "SubmissionController"
    }

    /**
     * Holds the latest foreground send coroutine, checked so that only one runs at a time.
     */
    private var foregroundJob: Job? = null

    private fun cancelItemInternal(item: ShareItem) {
        Logger2.logDebug(TAG, "cancelItemInternal: ${item.id}")
        shareItemRepository.removeItem(item.id)
        uploadStateRepository.getSession(item.id)
        transferItemRepository.cancelTransfer(item.id)
    }

    private fun triggerCancelItems(list: List<ShareItem>) {
        // Without transfer actions, the list goes to the background handler with a no-op callback,
        // so no result is reported.
        if (transport.transferActions == null) {
            backgroundSendItem.handleItems(list) { _, _ -> }
            Logger2.logDebug(TAG, "triggerCancelItems no active connection: $list")
            return
        }

        list.forEach {
            // Each item is paused by its id string; the flag is true only for items in the
            // DOWNLOADING state.
            transport.transferActions.setPaused(
                it.id.toString(),
                it.status.state == ShareItem.ShareStatus.State.DOWNLOADING,
            )
        }
    }

    private suspend fun waitForTransferService() {
        // Polls every 50 ms with no time limit, so the caller stays suspended until actions
        // appear.
        while (transport.transferActions == null) {
            delay(50)
        }
    }

    fun cancelItem(item: ShareItem) {
        Logger2.logDebug(TAG, "cancelItem")
        cancelItemInternal(item)
        triggerCancelItems(listOf(item))
    }

    fun cancelItems(items: List<ShareItem>) {
        Logger2.logDebug(TAG, "cancelItems")
        // Every item is cleared locally before one transport call covers the whole list.
        items.forEach {
            cancelItemInternal(it)
        }
        triggerCancelItems(items)
    }

    fun getPendingItems(): List<ShareItem> {
        // Keeps items that are pending or still transferring.
        return shareItemRepository.items2.filter {
            it.isPending() || it.isTransferring()
        }
    }

    fun sendItems(items: List<ShareItem>, callback: ShareItemsHandler.Callback) {
        Logger2.logDebug(TAG, "sendItems count:${items.size}")
        val now = System.currentTimeMillis()
        // All items are stamped with the same current time in milliseconds before routing.
        items.forEach { shareItem -> shareItemRepository.updateUploadedBytes(shareItem.id, now) }
        if (transport.transferActions == null) {
            Logger2.logDebug(TAG, "sendItem bg:")
            backgroundSendItem.handleItems(items, callback)
        } else {
            Logger2.logDebug(TAG, "sendItem rtc: ")
            foregroundSendItem.handleItems(items, callback)
        }
    }

    fun sendItemsBackground(items: List<ShareItem>, callback: ShareItemsHandler.Callback) {
        Logger2.logDebug(TAG, "sendItemsBackground")
        backgroundSendItem.handleItems(items, callback)
    }

    // Waits for the transfer service, sends right away if connected and again each time the connection state turns true.
    fun sendItemsForeground(items: List<ShareItem>, callback: ShareItemsHandler.Callback) {
        // A call made while the previous job is active is dropped, along with its items and
        // callback.
        if (foregroundJob?.isActive == true) {
            return
        }

        // Runs in GlobalScope on the main dispatcher, so it outlives any caller's scope.
        foregroundJob = GlobalScope.launch(Dispatchers.Main) {
            waitForTransferService()
            Logger2.logDebug(TAG, "sendItemsForeground count ${items.size}")
            if (items.isEmpty()) {
                return@launch
            }

            // If the actions expose no state, nothing is sent and no observer is added.
            transport.transferActions?.state?.let {
                Logger2.logDebug(TAG, "sendItemsForeground: ${it.value}")
                if (it.value) {
                    foregroundSendItem.handleItems(items, callback)
                }
                // This observer is not removed here, so each later true value resends the same
                // items to the same callback.
                it.addObserver { isConnected ->
                    Logger2.logDebug(TAG, "sendItemsForeground: $isConnected")
                    if (isConnected) {
                        foregroundSendItem.handleItems(items, callback)
                    }
                }
            }
        }
    }
}
