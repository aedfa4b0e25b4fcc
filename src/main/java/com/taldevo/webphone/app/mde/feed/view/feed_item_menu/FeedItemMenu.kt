package com.taldevo.webphone.app.mde.feed.view.feed_item_menu

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

/**
 * Callable only from composition, since colours come from MaterialTheme.palette. The list order
 * is Open, Copy, Share, Remove, and previews take first(), so reordering changes them. Each entry
 * forwards its own action to the one callback. Only Remove uses errorIcon.
 */
@Composable
fun feedItemMenu(onItemClick: (FeedItemMenuAction) -> Unit) = listOf(
    FeedItemMenuModel(
        icon = R.drawable.ic_open_24,
        title = R.string.item_open,
        color = MaterialTheme.palette.primaryIcon,
        onItemClick = { onItemClick(FeedItemMenuAction.OpenAction) },
        id = "btn_item_open",
    ),
    FeedItemMenuModel(
        icon = R.drawable.ic_copy_item_24,
        title = R.string.item_copy_feed,
        color = MaterialTheme.palette.primaryIcon,
        onItemClick = { onItemClick(FeedItemMenuAction.CopyAction) },
        id = "btn_item_copy",
    ),
    FeedItemMenuModel(
        icon = R.drawable.ic_share_24,
        title = R.string.item_share,
        color = MaterialTheme.palette.primaryIcon,
        onItemClick = { onItemClick(FeedItemMenuAction.ShareAction) },
        id = "btn_item_share",
    ),
    FeedItemMenuModel(
        icon = R.drawable.ic_remove_24,
        title = R.string.item_remove,
        color = MaterialTheme.palette.errorIcon,
        onItemClick = { onItemClick(FeedItemMenuAction.RemoveAction) },
        id = "btn_item_remove",
    ),
)
