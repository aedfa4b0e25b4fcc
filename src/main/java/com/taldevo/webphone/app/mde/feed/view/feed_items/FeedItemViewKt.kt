/*
 * Renders one feed entry as a clickable ConstraintLayout whose children are merged into one
 * accessibility node: a content cell on top, a text label below it, and an overlay plus an action
 * view stacked over the cell's bounds. The item's status drives visibility: FAILED hides the
 * content, and RETRY or TRANSFERRING shows the overlay. Cancel and error taps go to the action
 * view, while taps elsewhere call onClick. A preview renders the first sample item from
 * TransferItemList inside MdeTheme.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taldevo.webphone.app.mde.feed.view.feed_items.cells.FeedCellActionOverlayView
import com.taldevo.webphone.app.mde.feed.view.feed_items.cells.FeedCellActionView
import com.taldevo.webphone.app.mde.feed.view.feed_items.cells.FeedCellContentView
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import feed.model.FeedItem
import composelist.TransferItemList
import feed.model.FeedItemStatus

@Composable
fun FeedItemView(
    feedItem: FeedItem,
    onClick: () -> Unit,
    onCancelClick: () -> Unit,
    onErrorClick: () -> Unit,
) {

    // Scales with the text size in sp; with a 16sp body1 this gives 64sp, so innerCellPadding is
    // about 21.3sp and the label's minimum height is about 42.7sp, converted to dp through the
    // current density.
    val cellPadding = MaterialTheme.typography.body1.fontSize * 4
    val innerCellPadding = cellPadding / 3

    // Padding comes before clickable, so the outer 4dp ring is not part of the tap target.
    val modifier = Modifier
        .padding(4.dp)
        .semantics(mergeDescendants = true) {}
        .clickable(onClick = onClick)

    ConstraintLayout(modifier = modifier) {

        val (cellRef, deviceRelationshipLabelRef, cellActionOverlayRef, cellActionViewRef) = createRefs()

        FeedCellContentView(
            modifier = Modifier
                .constrainAs(cellRef) {
                    // The cell spans the parent's width and is pinned to its top; every other
                    // child is positioned relative to it.
                    linkTo(start = parent.start, end = parent.end)
                    top.linkTo(parent.top)
                }
                .testTag("cell_item"),
            feedItem = feedItem,
            isVisible = feedItem.status != FeedItemStatus.FAILED
        )

        Text(
            text = if (feedItem.name.first != null) {
                stringResource(id = feedItem.name.first as Int)
            } else {
                feedItem.name.second
            },
            modifier = Modifier
                .constrainAs(deviceRelationshipLabelRef) {
                    // Bottom is linked to the parent so the layout grows to include the label, and
                    // the fill width lets ellipsis cut long names within two lines.
                    linkTo(start = cellRef.start, top = cellRef.bottom, end = cellRef.end, bottom = parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .sizeIn(minHeight = with(LocalDensity.current) { (innerCellPadding * 2).toDp() })
                .padding(top = 4.dp, bottom = 8.dp)
                .padding(horizontal = 2.dp),
            color = MaterialTheme.palette.primaryText,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        FeedCellActionOverlayView(
            modifier = Modifier.constrainAs(cellActionOverlayRef) {
                // It is composed after the content, so it draws over the cell within the same
                // bounds.
                linkTo(start = cellRef.start, top = cellRef.top, end = cellRef.end, bottom = cellRef.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            visible = (feedItem.status == FeedItemStatus.RETRY || feedItem.status == FeedItemStatus.TRANSFERRING)
        )

        FeedCellActionView(
            modifier = Modifier.constrainAs(cellActionViewRef) {
                // It is composed last, so it draws above both the content and the overlay.
                linkTo(start = cellRef.start, top = cellRef.top, end = cellRef.end, bottom = cellRef.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            feedItem = feedItem,
            onCancelClicked = onCancelClick,
            onErrorClicked = onErrorClick
        )
    }
}

@Preview
@Composable
fun FeedTabViewEmptyPreview() {
    MdeTheme {
        // The preview relies on the sample list being non-empty, since first() throws on an empty
        // list.
        FeedItemView(TransferItemList.INSTANCE.items.first(), {}, {}, {})
    }
}
