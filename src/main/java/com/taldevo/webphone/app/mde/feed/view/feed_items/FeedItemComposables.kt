package com.taldevo.webphone.app.mde.feed.view.feed_items

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import composelist.TransferItemList

/**
 * Holds composable lambdas as vals; the second reuses the first as its Surface content, so edits
 * to the first show in both.
 */
object FeedItemComposables {
    // Feed items with no-op handlers.
    val feedItemLambda1: @Composable () -> Unit = {
        FeedItemView(
            items = TransferItemList.INSTANCE.items.toList(),
            onCopyFile = {},
            onCopyText = {},
            onDeleteItem = {},
        )
    }

    // The feed items drawn inside a default Surface.
    val feedItemLambda2: @Composable () -> Unit = {
        Surface(
            content = feedItemLambda1,
        )
    }
}
