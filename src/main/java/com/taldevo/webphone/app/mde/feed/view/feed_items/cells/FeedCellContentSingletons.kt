package com.taldevo.webphone.app.mde.feed.view.feed_items.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composelist.TransferItemList

// Preview content for the feed cell.
object FeedCellContentSingletons {
    /**
     * Preview of the first sample item shown visible; first() throws if TransferItemList.INSTANCE.items is
     * empty.
     */
    val lambda1: @Composable () -> Unit =
        {
            FeedCellContentView(
                isVisible = true,
                feedItem = TransferItemList.INSTANCE.items.first(),
                modifier = Modifier.size(200.dp).padding(8.dp),
            )
        }

    /**
     * Wraps lambda1 in a Surface so the cell preview gets a background and content color.
     */
    val lambda2: @Composable () -> Unit =
        {
            Surface(
                content = lambda1,
            )
        }
}
