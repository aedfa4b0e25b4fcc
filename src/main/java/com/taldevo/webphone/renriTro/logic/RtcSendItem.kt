/*
 * Sends share items over the live transfer connection. Text is started at once with its content,
 * and other items are queued as file transfers. The batch handler then reports one overall result
 * to the callback.
 */
package com.taldevo.webphone.renriTro.logic

import com.taldevo.webphone.services.transfer.download.MediaMetaData
import com.taldevo.webphone.renriTro.utils.FileTypeUtils
import app.geometry2.Size2 as Size
import transform.ImageParams
import share.ShareItem
import app.transfer.TransferType

class RtcSendItem(
    private val transport: TransferRequest,
    private val transferType: TransferType = TransferType.Default,
) : ShareItemsHandler {
    private fun sendItem(
        item: ShareItem,
        transferType: TransferType,
    ): Boolean {
        // Empty content fails the item, which also stops the rest of the batch.
        if (item.content.isEmpty()) {
            return false
        }
        val itemId = item.id
        if (item.type == ShareItem.ShareType.TEXT) {
            transport.transferActions.startTransfer(itemId.toString(), item.content)
            return true
        } else {
            // A non-text item whose id is -1 is not queued and returns false.
            if (itemId != -1) {
                transport.transferActions.enqueueTransfer(
                    itemId.toString(),
                    FileTypeUtils.toMediaType(item.type),
                    transferType,
                    MediaMetaData(
                        MediaMetaData.MediaKind.File,
                        ImageParams(
                            Size(-1, -1),
                            -1,
                            true,
                            false,
                        ),
                    ),
                )
                return true
            }
        }
        return false
    }

    override fun handleItems(
        shareItems: List<ShareItem>,
        sendItemCallback: ShareItemsHandler.Callback,
    ) {
        // Starts true, so an empty list reports success.
        var status = true
        if (shareItems.isNotEmpty()) {
            for (item in shareItems) {
                status = sendItem(item, transferType)
                // Stops at the first failure. The callback still gets the whole list, with the
                // status of the last item tried.
                if (!status) break
            }
        }

        sendItemCallback.onItemsResult(shareItems, status)
    }
}
