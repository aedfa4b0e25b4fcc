package com.taldevo.webphone.app.mde.feed.view.tabs

import feed.model.FeedItem

/**
 * Sealed, so a when over the states can be exhaustive.
 */
sealed interface FeedTabTransferState {
    /**
     * No file is currently being uploaded to the PC in the selected tab.
     */
    data object IdleState : FeedTabTransferState

    /**
     * One or more files of the selected tab are currently being uploaded (transferred) to the PC.
     */
    data class TransferringState(
        private val items: List<FeedItem>,
    ) : FeedTabTransferState {
        /**
         * Getters recount the items on every read. For statuses FAILED, RETRY and TRANSFERRING:
         * countFailedOrRetry 2, countTransferring 1, hasFailedOrRetry true.
         */
        val hasFailedOrRetry: Boolean
            get() = countFailedOrRetry > 0
        val countFailedOrRetry: Int
            get() = countFailedOrRetry(items)
        val countTransferring: Int
            get() = countTransferring(items)
    }

    /**
     * The uploads of the selected tab have finished.
     */
    data class CompleteState(
        private val items: List<FeedItem>,
    ) : FeedTabTransferState {
        /**
         * Complete tracks failures only, with no transferring count.
         */
        val hasFailedOrRetry: Boolean
            get() = countFailedOrRetry > 0
        val countFailedOrRetry: Int
            get() = countFailedOrRetry(items)
    }
}
