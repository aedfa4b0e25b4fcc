/*
 * Shows a modal dialog that stacks one FeedItemMenuView row per given model, with no title or
 * divider and an 8 dp corner radius instead of the menu dialog's 16 dp. Dismissal works the same
 * way: the dialog only calls filesChangeMenuState(false), and the caller decides when it
 * disappears.
 */
package com.taldevo.webphone.app.mde.feed.view.dialog_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.FeedItemMenuModel
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.FeedItemMenuView
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.feedItemTransferring
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun TransferringDialogView(
    items: List<FeedItemMenuModel>,
    filesChangeMenuState: (Boolean) -> Unit
) {
    // Triggered by a back press or an outside tap; the dialog remains until the caller recomposes
    // without this view.
    val onDismiss = {
        filesChangeMenuState(false)
    }

    // Clip precedes background so the fill stays inside the rounded corners.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = MaterialTheme.palette.dialogBackground)
                    .wrapContentSize()
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // An empty list renders an empty rounded panel with no rows.
                items.forEach {
                    FeedItemMenuView(it)
                }
            }
        }
    )
}

/**
 * Design-time preview using the list from feedItemTransferring and a no-op state callback.
 */
@Preview
@Composable
fun TransferringDialogViewPreview() {
    MdeTheme {
        TransferringDialogView(
            items = feedItemTransferring {},
            filesChangeMenuState = {}
        )
    }
}
