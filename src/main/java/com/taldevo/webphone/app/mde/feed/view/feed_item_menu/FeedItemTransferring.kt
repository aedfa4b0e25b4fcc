/*
 * Builds the menu entries for a feed item. The returned list holds one remove entry, whose click
 * sends FeedItemMenuAction.RemoveAction to the caller's callback.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_item_menu

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun feedItemTransferring(
    onItemClick: (FeedItemMenuAction) -> Unit
): List<FeedItemMenuModel> {
    val theme = MaterialTheme.palette.removeItemColor

    // Keyed on onItemClick, so the wrapping lambda keeps the same identity across recompositions
    // and is rebuilt only when the callback changes.
    val onClickDelete = remember(onItemClick) {
        {
            onItemClick(FeedItemMenuAction.RemoveAction)
        }
    }

    return listOf(
        FeedItemMenuModel(
            onItemClick = onClickDelete,
            id = "btn_item_remove",
            icon = R.drawable.ic_delete,
            title = R.string.single_feed_item_delete,
            color = theme
        )
    )
}
