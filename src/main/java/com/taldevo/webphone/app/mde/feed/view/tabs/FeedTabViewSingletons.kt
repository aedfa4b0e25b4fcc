/*
 * Supplies composable preview content for ClipboardApi on the received tab in two states:
 * transferring, built from a shared sample list, and idle with no items. Each content lambda is
 * paired with a second lambda that shows it inside a Surface, and all callbacks are no-ops.
 */
package com.taldevo.webphone.app.mde.feed.view.tabs

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import composelist.TransferItemList

/**
 * Preview content of the feed tab view.
 */
internal object FeedTabViewSingletons {
    /**
     * Items and transferState share one sample list, so the shown counts match the shown items.
     */
    val lambda1: @Composable () -> Unit = {
        ClipboardApi(
            modifier = Modifier,
            tab = FeedTab.ReceivedFeedTab,
            items = TransferItemList.INSTANCE.items,
            transferState = FeedTabTransferState.TransferringState(items = TransferItemList.INSTANCE.items),
            autoTransfer = false,
            previewSize = DpSize(120.dp, 90.dp),
            pcFileSpace = 4,
            pcCellHeight = 20.dp,
            onSendItems = {},
            onCancelTransfer = {},
            onInfoClicked = {},
        )
    }

    val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }

    /**
     * An empty list with IdleState previews the tab with nothing to send.
     */
    val lambda3: @Composable () -> Unit = {
        ClipboardApi(
            modifier = Modifier,
            tab = FeedTab.ReceivedFeedTab,
            items = emptyList(),
            transferState = FeedTabTransferState.IdleState,
            autoTransfer = false,
            previewSize = DpSize(200.dp, 100.dp),
            pcFileSpace = 4,
            pcCellHeight = 20.dp,
            onSendItems = {},
            onCancelTransfer = {},
            onInfoClicked = {},
        )
    }

    val lambda4: @Composable () -> Unit = {
        Surface(content = lambda3)
    }
}
