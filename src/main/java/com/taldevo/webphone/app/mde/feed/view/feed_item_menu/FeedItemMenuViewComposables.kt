/*
 * Holds composable lambdas that render FeedItemMenuView from sample entries with no-op callbacks,
 * and two of them wrap another lambda in a Surface.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_item_menu

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("unused")
object FeedItemMenuViewComposables {
    val menuPreview: @Composable () -> Unit = {
        FeedItemMenuView(
            feedItemMenu {}.first(),
        )
    }

    val iconButtonPreview: @Composable () -> Unit = {
        Surface {
            menuPreview()
        }
    }

    /**
     * Takes the first entry of feedItemTransferring's list, not feedItemMenu's.
     */
    val dropdownMenuPreview: @Composable () -> Unit = {
        FeedItemMenuView(
            feedItemTransferring {}.first(),
        )
    }

    val iconPreview: @Composable () -> Unit = {
        Surface {
            dropdownMenuPreview()
        }
    }
}
