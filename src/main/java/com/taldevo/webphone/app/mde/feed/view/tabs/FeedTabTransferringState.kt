/*
 * Counts feed items by status; the public functions delegate to private counters used by
 * FeedTabTransferState's counts.
 */
package com.taldevo.webphone.app.mde.feed.view.tabs

import feed.model.FeedItem
import feed.model.FeedItemStatus

/**
 * FAILED and RETRY count together: one of each gives 2.
 */
private fun countFailedOrRetryItems(list: List<FeedItem>): Int =
    list.count { it.status == FeedItemStatus.FAILED || it.status == FeedItemStatus.RETRY }

private fun countTransferringItems(list: List<FeedItem>): Int =
    list.count { it.status == FeedItemStatus.TRANSFERRING }

fun countFailedOrRetry(list: List<FeedItem>) = countFailedOrRetryItems(list)

fun countTransferring(list: List<FeedItem>) = countTransferringItems(list)
