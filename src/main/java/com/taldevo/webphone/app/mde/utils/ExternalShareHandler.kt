/*
 * Turns an incoming Android share intent into ShareItem objects and stores them in the external
 * share repository. handleSendIntent reads the action and MIME type, and parseShareIntents picks a
 * parser by action. Only a non-empty result is saved, so unknown actions and failed parses leave
 * the repository untouched.
 */
package com.taldevo.webphone.app.mde.utils

import android.content.Intent
import android.text.TextUtils
import intent.ResultParser
import app.log.Logger2
import externalshare.ExternalShareItemRepository
import share.ShareItem

class ExternalShareHandler(
    private val shareItemListIntentHandler: ResultParser<List<ShareItem>>,
    private val shareItemIntentHandler: ResultParser<ShareItem>,
    private val externalShareItemRepository: ExternalShareItemRepository,
) {
    companion object {
        const val TAG = "ExternalShare"
    }

    private fun parseShareIntents(
        action: String,
        type: String,
        intent: Intent,
    ): List<ShareItem> = try {
        when (action) {
            Intent.ACTION_SEND -> {
                // Text shares and shares with no type yield nothing; only typed non-text single
                // sends reach the single-item parser.
                if (TextUtils.isEmpty(type) || type.startsWith("text")) {
                    emptyList()
                } else {
                    listOf(shareItemIntentHandler.parse(intent))
                }
            }

            Intent.ACTION_SEND_MULTIPLE -> {
                shareItemListIntentHandler.parse(intent)
            }

            else -> emptyList()
        }
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is caught; any other exception from a parser reaches the
        // caller of handleSendIntent.
        Logger2.logError(TAG, "bad share data")
        emptyList()
    }

    fun handleSendIntent(intent: Intent) {
        // Intents without an action are ignored; a missing type becomes an empty string, which
        // ACTION_SEND treats as nothing to share.
        val action = intent.action ?: return
        val type = intent.type ?: ""
        Logger2.logDebug(TAG, "handleSendIntent: $action")
        val itemsList = parseShareIntents(action, type, intent)
        Logger2.logDebug(TAG, "handleSendIntent itemsList: ${itemsList.size}")
        if (itemsList.isNotEmpty()) {
            externalShareItemRepository.saveItems(itemsList)
        }
    }
}
