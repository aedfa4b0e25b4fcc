/*
 * Renders the content area of a feed cell, choosing a layout from the item's type. GENERIC items
 * get a bordered square card with the item's extension uppercased in the middle; THUMBNAIL items
 * get a square image loaded through the shared Coil loader, plus an optional darkening gradient
 * and tag label in the bottom-end corner. Other types draw nothing. Visibility becomes full or
 * zero alpha on the caller's modifier, and that modifier is then handed to the chosen layout.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_items.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import feed.model.FeedItem
import composelist.TransferItemList
import feed.model.FeedItemType
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.utils.CoilImage

@Composable
fun FeedCellContentView(
    modifier: Modifier,
    feedItem: FeedItem,
    isVisible: Boolean
) {
    // The value jumps straight between 1 and 0 with no animation; alpha does not change
    // measurement, so a hidden cell still takes up its space, only fully transparent.
    val animatedAlpha = if (isVisible) 1f else 0f

    when (feedItem.type) {
        FeedItemType.GENERIC -> {
            // apply runs the block with the alpha-wrapped modifier as this, so the layout below
            // receives the alpha; the modifier returned by apply is not used.
            modifier.alpha(animatedAlpha)
                .apply {
                    FeedCellGenericContent(
                        modifier = this,
                        feedItem.extension
                    )
                }
        }
        FeedItemType.THUMBNAIL -> {
            modifier.alpha(animatedAlpha)
                .apply {
                    FeedCellThumbnailContent(
                        modifier = this,
                        thumbnail = feedItem.thumbnail,
                        tag = feedItem.tag
                    )
                }
        }
        else -> Unit
    }
}

@Composable
private fun FeedCellGenericContent(
    modifier: Modifier,
    name: String
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // Two references: the square card and the label laid over it.
        val (box, nameText) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(box) {
                    // Linking all four edges centres the box in the parent; with fillMaxWidth and
                    // aspectRatio(1f) it becomes a square as wide as the layout, so a 112dp-wide
                    // cell gives a 112 by 112 dp card.
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                }
                .background(
                    color = MaterialTheme.palette.cardBackground,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(1.dp, MaterialTheme.palette.cardBorder, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .aspectRatio(1f)
        )

        // Centered over the square box
        Text(
            modifier = Modifier.padding(8.dp).constrainAs(nameText) {
                // The 8dp padding keeps the text off the border, and maxLines = 1 cuts a long name
                // to one line instead of letting it wrap.
                linkTo(box.start, box.top, box.end, box.bottom)
            },
            text = name.uppercase(),
            color = MaterialTheme.palette.cardText,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun FeedCellThumbnailContent(
    modifier: Modifier,
    thumbnail: String?,
    tag: String?
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // durationPlaceholder is the reference for the tag label, not a separate duration value.
        val (thumbnailBox, tagBox, durationPlaceholder) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(thumbnailBox) {
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                }
                .background(
                    color = MaterialTheme.palette.thumbnailBackground,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(1.dp, MaterialTheme.palette.cardBorder, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            // The image is cropped to fill a square and clipped to the same 8dp corners as the
            // border, so it lines up with the background box beneath it.
            AsyncImage(
                model = CoilImage.imageRequestBuilder.data(thumbnail).build(),
                contentDescription = null,
                imageLoader = CoilImage.imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        }

        // The overlay and label appear only when tag is non-null; an empty string still creates
        // both.
        tag?.let {
            // Darkening gradient over the thumbnail so the tag stays readable
            Box(
                modifier = Modifier
                    .constrainAs(tagBox) {
                        // The overlay repeats the thumbnail's constraints and square sizing so it
                        // covers the image exactly. It stays clear through the top half, then
                        // darkens to 60% black at the bottom edge.
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    }
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0.0f to Color.Transparent,
                                0.5f to Color.Black.copy(alpha = 0.0f),
                                1.0f to Color.Black.copy(alpha = 0.6f)
                            )
                        )
                    )
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )

            Text(
                modifier = Modifier
                    .constrainAs(durationPlaceholder) {
                        // The label sits 5dp in from the thumbnail's end and bottom edges, inside
                        // the darkest part of the gradient.
                        end.linkTo(thumbnailBox.end, 5.dp)
                        bottom.linkTo(thumbnailBox.bottom, 5.dp)
                    },
                text = it,
                textAlign = TextAlign.Center,
                color = MaterialTheme.palette.overlayText,
                style = MaterialTheme.typography.overline.copy(
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.25.sp,
                    lineHeight = 12.sp
                )
            )
        }
    }

}

/**
 * The 120dp grey row with 4dp padding leaves a 112dp square for the cell, roughly the size it gets
 * in the feed.
 */
@Preview
@Composable
fun FeedCellContentPreview() {
    MdeTheme {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .size(120.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(color = Color.Gray)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses the first sample item with isVisible true, so alpha is 1; first() throws if
                // the sample list is empty.
                FeedCellContentView(modifier = Modifier, TransferItemList.INSTANCE.items.first(), true )
            }
        }
    }
}
