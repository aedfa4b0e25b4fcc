/*
 * Draws the square action slot of a feed cell, choosing both its look and its tap behaviour from
 * the FeedItem's status. FeedCellActionView is the public entry point. It sizes a square box to
 * the parent's height, attaches the click handler for the status, and hands drawing to one of
 * three private views: a progress ring with a stop square, a circled retry icon, or a bordered
 * cancel icon. An idle item gets an empty box that cannot be clicked. The previews render each
 * private view inside MdeTheme.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_items.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taldevo.webphone.R
import feed.model.FeedItem
import feed.model.FeedItemStatus
import feed.model.FeedItemType
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
private fun CellProgressActionView(progress: Float) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(MaterialTheme.palette.circleBackground)

    ) {
        // ConstraintLayout lets both children link to the same parent edges so they overlap at the
        // centre, and the 3dp padding keeps the ring inside the 48dp circular clip.
        ConstraintLayout(
            Modifier
                .padding(3.dp)
        ) {
            val (stopIndicator, progressIndicator) = createRefs()

            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .constrainAs(progressIndicator) {
                        linkTo(start = parent.start, end = parent.end, top = parent.top, bottom = parent.bottom)
                    },
                backgroundColor = MaterialTheme.palette.progressTrack,
                color = MaterialTheme.palette.progressForeground
            )

            // Small square centered inside the ring
            Box(
                modifier = Modifier
                    .constrainAs(stopIndicator) {
                        // The square is declared after the indicator, so it draws on top of the
                        // ring rather than under it.
                        linkTo(start = parent.start, end = parent.end, top = parent.top, bottom = parent.bottom)
                    }
                    .size(16.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(MaterialTheme.palette.progressForeground)
            )
        }
    }
}

@Composable
private fun CellFailedErrorActionView() {
    // The box fills the slot's height inside an 8dp rounded border and background, and the icon is
    // kept between 20dp and 48dp after its 8dp padding.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .border(
                width = 1.dp,
                color = MaterialTheme.palette.actionBorder,
                shape = RoundedCornerShape(8.dp)
            )
            .background(MaterialTheme.palette.actionBackground, shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
        content = {
            Icon(
                imageVector =
                ImageVector
                    .vectorResource(id = R.drawable.ic_android_settings_cancel),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .sizeIn(minWidth = 20.dp, minHeight = 20.dp, maxWidth = 48.dp, maxHeight = 48.dp),
                tint = MaterialTheme.palette.failedIcon
            )
        }
    )
}

@Composable
private fun CellRetryErrorActionView(isGeneric: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .then(
                if (isGeneric) {
                    Modifier
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.palette.actionBorder,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .background(MaterialTheme.palette.actionBackground, shape = RoundedCornerShape(8.dp))
                } else {
                    // An empty Modifier passed to then leaves the chain unchanged, so non-generic
                    // items show the circle on the cell's own background.
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center,
        content = {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .sizeIn(minWidth = 20.dp, minHeight = 18.dp, maxWidth = 48.dp, maxHeight = 48.dp)
                    .clip(CircleShape)
                    .fillMaxHeight()
                    .background(
                        MaterialTheme.palette.circleBackground,
                        shape = CircleShape
                    )
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.palette.actionBorder,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center,
                content = {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = R.drawable.ic_android_settings_retry
                        ),
                        contentDescription = null,
                        tint = MaterialTheme.palette.retryIcon
                    )
                }
            )
        }
    )
}

@Composable
fun FeedCellActionView(
    modifier: Modifier,
    feedItem: FeedItem,
    onCancelClicked: () -> Unit,
    onErrorClicked: () -> Unit
) {
    // fillMaxHeight followed by aspectRatio(1f) makes the width equal to the height, so a 64dp
    // tall cell gets a 64dp square slot. The test tag lets UI tests find it.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(1f)
            .testTag("cell_action")
            .then(
                when (feedItem.status) {
                    FeedItemStatus.TRANSFERRING -> {
                        // A tap during a transfer goes to onCancelClicked, which matches the stop
                        // square drawn over the progress ring.
                        Modifier.clickable(onClick = onCancelClicked)
                    }
                    // RETRY and FAILED share onErrorClicked, so the caller has to read the item's
                    // status to tell them apart.
                    FeedItemStatus.RETRY,
                    FeedItemStatus.FAILED -> {
                        Modifier
                            .clickable(onClick = onErrorClicked)
                    }
                    FeedItemStatus.IDLE -> {
                        Modifier
                    }
                }
            ),
        contentAlignment = Alignment.Center,
        content = {
            when (feedItem.status) {
                FeedItemStatus.TRANSFERRING -> {
                    CellProgressActionView(feedItem.progress)
                }
                FeedItemStatus.RETRY -> {
                    // Only items of type GENERIC get the bordered frame around the retry circle.
                    CellRetryErrorActionView((feedItem.type == FeedItemType.GENERIC))
                }
                FeedItemStatus.FAILED -> {
                    CellFailedErrorActionView()
                }
                // An idle item still takes up its square space but shows nothing inside it.
                FeedItemStatus.IDLE -> { /* NO-OP */ }
            }
        }
    )
}

/**
 * The preview renders the ring at half progress.
 */
@Composable
@Preview
fun FeedCellTransferActionPreview() {
    MdeTheme {
        CellProgressActionView(0.5f)
    }
}

@Composable
@Preview
fun FeedCellRetryActionPreview() {
    MdeTheme {
        CellRetryErrorActionView(true)
    }
}

@Composable
@Preview
fun FeedCellFailedActionPreview() {
    MdeTheme {
        CellFailedErrorActionView()
    }
}
