/*
 * Renders one feed tab: an empty list shows a looping Lottie animation and a tab-specific message,
 * while a non-empty list shows a transfer status row above a fixed-column grid of items.
 * FeedTabView chooses between the two, and FeedGridView passes each item's id to the click
 * callbacks. TransferStatusRow builds its text from the tab and FeedTabTransferState, announces
 * that text for accessibility whenever it changes, and animates in or out depending on whether the
 * state is IdleState. The private helpers turn each state into a success-icon flag and into
 * localized text, adding a failed-count suffix when hasFailedOrRetry is set.
 */
package com.taldevo.webphone.app.mde.feed.view.tabs

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTab.ReceivedFeedTab
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTab.SentFeedTab
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTabTransferState.CompleteState
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTabTransferState.TransferringState
import com.taldevo.webphone.app.mde.ui.AccessibilityAnnouncer
import com.taldevo.webphone.app.mde.ui.scrollbar.gridScrollbar
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.theme.resources.resources
import feed.model.FeedItem
import com.taldevo.webphone.app.mde.feed.view.feed_items.FeedItemView

/**
 * Placeholder for a tab with no items. The animation depends on both the tab and the theme, and
 * the message depends only on the tab.
 */
@Composable
fun FeedEmptyView(
    modifier: Modifier,
    tab: FeedTab,
    isDark: Boolean,
    animationSize: DpSize
) {
    // Any tab other than ReceivedFeedTab falls through to the sent animations. For example,
    // SentFeedTab with isDark true uses sentDark.
    val animationRes = if (tab is ReceivedFeedTab) {
        if (isDark) {
            MaterialTheme.resources.receivedDark
        } else {
            MaterialTheme.resources.receivedLight
        }
    } else {
        if (isDark) {
            MaterialTheme.resources.sentDark
        } else {
            MaterialTheme.resources.sentLight
        }
    }
    // The composition loads asynchronously and is null until it is ready. The sized animation slot
    // is still laid out during that time.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // This when is used as an expression, so it must be exhaustive. A new FeedTab case would need
    // its own message branch here.
    val emptyRes = when (tab) {
        ReceivedFeedTab -> R.string.feed_tab_empty_count_zero_received
        SentFeedTab -> R.string.feed_tab_empty_count_zero_sent
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier
                .size(animationSize)
                .padding(bottom = 8.dp),
        )

        Text(
            text = stringResource(emptyRes),
            color = MaterialTheme.palette.emptyText,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Lays out the status row above a scrolling grid, with a fixed number of columns, for a non-empty
 * item list.
 */
@Composable
fun FeedGridView(
    modifier: Modifier,
    tab: FeedTab,
    tabTransferringState: FeedTabTransferState,
    tabItems: List<FeedItem>,
    columns: Int,
    horizontalPadding: Dp,
    onItemClick: (Int) -> Unit,
    onCancelClick: (Int) -> Unit,
    onErrorClick: (Int) -> Unit
) {
    // The same state object drives both the grid and the scrollbar modifier, so the scrollbar
    // follows the grid's scroll position.
    val lazyGridState = rememberLazyGridState()
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The status row sits in the Column before the grid. When it animates in, it takes height
        // and pushes the grid down.
        TransferStatusRow(tabTransferringState, tab)

        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = modifier
                .fillMaxSize()
                .padding(start = 4.dp, end = 4.dp)
                .gridScrollbar(lazyGridState, columns),
            state = lazyGridState,
            contentPadding = PaddingValues(
                start = horizontalPadding,
                top = 16.dp,
                end = horizontalPadding,
                bottom = 90.dp
            )
        ) {
            // Each cell's callbacks capture that item's id, so the parent handlers receive an id
            // rather than a list position.
            items(tabItems) { item ->
                FeedItemView(item, { onItemClick(item.id) }, { onCancelClick(item.id) }, { onErrorClick(item.id) })
            }
        }
    }
}

/**
 * Entry point for a single tab. It chooses the empty view or the grid based only on whether
 * tabItems is empty.
 */
@Composable
fun FeedTabView(
    modifier: Modifier,
    tab: FeedTab,
    tabItems: List<FeedItem>,
    tabTransferringState: FeedTabTransferState,
    isDark: Boolean,
    animationSize: DpSize,
    columns: Int,
    horizontalPadding: Dp,
    onItemClick: (Int) -> Unit,
    onCancelClick: (Int) -> Unit,
    onErrorClick: (Int) -> Unit
) {
    // With no items, tabTransferringState is not used, so no status row appears even during a
    // transfer.
    if (tabItems.isEmpty()) {
        FeedEmptyView(
            modifier = modifier,
            tab = tab,
            isDark = isDark,
            animationSize = animationSize
        )
    } else {
        FeedGridView(
            modifier = modifier,
            tab = tab,
            tabTransferringState = tabTransferringState,
            tabItems = tabItems,
            columns = columns,
            horizontalPadding = horizontalPadding,
            onItemClick = onItemClick,
            onCancelClick = onCancelClick,
            onErrorClick = onErrorClick
        )
    }
}

@Preview
@Composable
fun FeedTabViewEmptyPreview() {
    MdeTheme {
        FeedEmptyView(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            tab = ReceivedFeedTab,
            isDark = false,
            animationSize = DpSize(200.dp, 200.dp),
        )
    }
}

@Preview
@Composable
fun FeedTabViewPreview() {
    MdeTheme {
        // Because tabItems is empty, this preview goes through the dispatcher and shows the same
        // empty view as the preview above.
        FeedTabView(
            modifier = Modifier.background(Color.White),
            tab = ReceivedFeedTab,
            tabItems = emptyList(),
            tabTransferringState = FeedTabTransferState.IdleState,
            isDark = false,
            animationSize = DpSize(200.dp, 200.dp),
            columns = 3,
            horizontalPadding = 16.dp,
            onItemClick = {},
            onCancelClick = {},
            onErrorClick = {},
        )
    }
}

/**
 * The context defaults to the composition's LocalContext and is used only for the accessibility
 * announcement.
 */
@Composable
fun TransferStatusRow(
    transferringState: FeedTabTransferState,
    tab: FeedTab,
    context: Context = LocalContext.current
) {
    // Keyed on the state, so the flag is recalculated whenever a different state arrives. The row
    // is visible for TransferringState and CompleteState, and hidden only for IdleState.
    val showTransferringView by remember(transferringState) {
        mutableStateOf(transferringState != FeedTabTransferState.IdleState)
    }
    val transferringText = getTransferStatusText(tab, transferringState)

    // Keyed on the text, so the announcement runs on first composition and again whenever the text
    // changes. IdleState passes the empty string along too.
    LaunchedEffect(transferringText) {
        AccessibilityAnnouncer.announceForAccessibility(context, transferringText)
    }

    // The row expands from, and shrinks toward, its top edge, so the grid below slides instead of
    // jumping.
    AnimatedVisibility(
        visible = showTransferringView,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top),
        label = "AnimationPreviewTransferStatusRow",
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The check icon appears only for a completed batch with no failures or retries.
                // See showSuccessIcon below.
                if (transferringState.showSuccessIcon()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check_64),
                        contentDescription = null,
                        tint = MaterialTheme.palette.iconTint,
                    )
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    text = transferringText,
                    modifier = Modifier.wrapContentSize(),
                    color = MaterialTheme.palette.secondaryText,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                )
            }
            // The divider is aligned to the bottom of the Box, so it is drawn over the lower edge
            // of the row, separating it from the grid.
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .shadow(1.dp),
                    color = MaterialTheme.palette.divider,
                    thickness = Dp.Hairline,
            )
        }
    }
}

/**
 * Only CompleteState can return true, and only when nothing failed or needs a retry.
 */
private fun FeedTabTransferState.showSuccessIcon(): Boolean = when (this) {
    FeedTabTransferState.IdleState -> false
    is TransferringState -> false
    is CompleteState -> !hasFailedOrRetry
}

/**
 * Builds the completion label. For example, with countFailedOrRetry 2 the result is the complete
 * string, a space, then the failed suffix formatted with 2.
 */
@Composable
private fun CompleteState.getCompleteText(): String {
    val completeText = stringResource(R.string.feed_tab_complete)
    val failedText = if (hasFailedOrRetry) {
        "$completeText ${stringResource(R.string.transfer_failed_count_suffix, countFailedOrRetry)}"
    } else {
        completeText
    }
    return failedText
}

/**
 * Idle maps to an empty string, and the other two states delegate to the helpers. Because this
 * when is exhaustive, a new state needs a branch here.
 */
@Composable
private fun getTransferStatusText(
    tab: FeedTab,
    transferringState: FeedTabTransferState
): String {
    return when (transferringState) {
        FeedTabTransferState.IdleState -> ""
        is TransferringState -> getTransferringText(tab, transferringState)
        is CompleteState -> transferringState.getCompleteText()
    }
}

/**
 * Picks the received or sent format string for the tab and formats it with the number of items
 * currently transferring.
 */
@Composable
private fun getTransferringPrefixText(
    tab: FeedTab,
    count: Int
): String {
    return when (tab) {
        is ReceivedFeedTab -> stringResource(R.string.feed_transferring_received_count, count)
        is SentFeedTab -> stringResource(R.string.feed_transferring_sent_count, count)
    }
}

/**
 * Same shape as getCompleteText, but starts from the per-tab in-progress count. For example, 3
 * transferring with 1 failed gives the prefix formatted with 3, a space, then the suffix formatted
 * with 1.
 */
@Composable
private fun getTransferringText(tab: FeedTab, transferringState: TransferringState): String {
    val concurrencyText = getTransferringPrefixText(tab, transferringState.countTransferring)
    val failedText = if (transferringState.hasFailedOrRetry) {
        "$concurrencyText ${stringResource(R.string.transfer_failed_count_suffix, transferringState.countFailedOrRetry)}"
    } else {
        concurrencyText
    }
    return failedText
}
