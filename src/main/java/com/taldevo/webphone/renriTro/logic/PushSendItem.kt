/*
 * Sends one push notification announcing pending shared texts and files, then reports the outcome
 * for the given items through the callback. The counts come from the repository's pending items,
 * not from the list passed in; that list only decides the empty-case return and is what the
 * callback receives. The request is built on the calling thread and published from a GlobalScope
 * coroutine, so handleItems returns before any result arrives. Success reports true; failures go
 * through handleApiError, which may report false or report nothing at all.
 */
package com.taldevo.webphone.renriTro.logic

import android.content.Context
import app.backend.api.ApiError
import app.backend.api.PublishNotificationRequest as PublishNotificationRequest2
import app.log.Logger2
import com.taldevo.webphone.R
import com.taldevo.webphone.backend.backend.BackendApi2
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler
import com.taldevo.webphone.renriTro.data.Counter
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import com.taldevo.webphone.utils.DeviceIds
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import share.DeviceInfo
import share.ShareItem
import share.ShareMessage

class PushSendItem(
    private val context: Context,
    private val shareItemRepository: ShareItemRepository,
    private val messageText: Counter,
    private val errorHandler: PublishErrorHandler,
    private val feedExpirationConfig: FeedExpirationConfig,
    private val backendClient: BackendApi2,
) : ShareItemsHandler {

    companion object {
        private const val TAG = "PushSendItem"
        private const val pushType = "push_send_file_text"
    }

    override fun handleItems(shareItems: List<ShareItem>, sendItemCallback: ShareItemsHandler.Callback) {
        // An empty list returns early, and the callback is never called.
        if (shareItems.isEmpty()) {
            Logger2.logError(TAG, "Empty list sent for push notifications")
            return
        }
        val title = context.getString(R.string.push_webphone_files_and_texts_title)
        // Texts and files are counted over every pending repository item; for example, 3 pending
        // texts and 2 other items give textsCount 3 and files 2.
        val pendingTexts = shareItemRepository.items2.filter { it.isPending }
        val textsCount = pendingTexts.count { it.type == ShareItem.ShareType.TEXT }
        val files = pendingTexts.size - textsCount

        val now = System.currentTimeMillis()
        // add must come before getMessage below, and reset follows it, so the message is built
        // from this total.
        messageText.add(textsCount + files)
        Logger2.logDebug(
            TAG,
            "Sending push sequence $now with: $textsCount" + "texts and $files" + " files",
        )

        val deviceInfo = DeviceInfo(DeviceIds.getModel(), DeviceIds.getBrand())
        val shareMessage = ShareMessage(
            deviceInfo,
            true,
            textsCount,
            files,
            now,
        )
        // The TTL is in seconds: the three-day window of 259,200,000 ms becomes 259,200, and it is
        // null when the feature is off.
        val ttl = if (feedExpirationConfig.isFeatureEnabled()) {
            feedExpirationConfig.getExpirationMillis() / 1000
        } else {
            null
        }
        val request = PublishNotificationRequest2(
            id = pushType,
            title = title,
            message = messageText.getMessage(),
            extra = shareMessage.toJson(),
            ttl = ttl,
        )
        messageText.reset()

        // The callback fires later, from this coroutine, not before handleItems returns.
        GlobalScope.launch {
            publishNotification(request, shareItems, sendItemCallback)
        }
    }

    private suspend fun publishNotification(
        request: PublishNotificationRequest2,
        listItems: List<ShareItem>,
        sendItemCallback: ShareItemsHandler.Callback,
    ) {
        val response = backendClient.updateSettings(request)
        Logger2.logDebug(TAG, "publishNotification result: $response")
        when (response) {
            is com.taldevo.webphone.backend.Result.Success -> {
                sendItemCallback.onItemsResult(listItems, true)
            }

            is com.taldevo.webphone.backend.Result.Failure -> {
                handleApiError(listItems, response.error, sendItemCallback)
            }
        }
    }

    private fun handleApiError(
        list: List<ShareItem>,
        apiError: ApiError,
        callback: ShareItemsHandler.Callback,
    ) {
        Logger2.logDebug(TAG, "handleApiError: $apiError")
        // When the shared error handler takes the error, the callback is not called.
        if (errorHandler.handleApiError(apiError)) {
            Logger2.logDebug(TAG, "error gone - unpairing")
            return
        }
        // NotFound also ends without a callback; Unavailable is only logged and, like any other
        // error, reports the items as failed.
        if (apiError == ApiError.HttpError.NotFound) {
            Logger2.logError(TAG, "not found")
            return
        }
        if (apiError == ApiError.HttpError.Unavailable) {
            Logger2.logError(TAG, "push service is unavailable")
        }
        callback.onItemsResult(list, false)
    }
}
