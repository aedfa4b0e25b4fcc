/*
 * Draws a square, rounded and bordered highlight over a feed cell when visible is true, and
 * composes nothing when it is false.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_items.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.paletteOf

/**
 * The fill and border colors come from MaterialTheme.paletteOf(), and both use the same 8.dp
 * corner radius, so the 1.dp border follows the edge of the filled shape.
 */
@Composable
fun FeedCellActionOverlayView(
    modifier: Modifier,
    visible: Boolean,
) {
    // When visible is false no Box is composed, so the overlay draws nothing and adds no layout
    // node.
    if (visible) {
        // The background is applied before the border, so the border is drawn on top of the fill.
        Box(
            modifier =
                modifier
                    .fillMaxSize()
                    .aspectRatio(1.0f)
                    .background(
                        color = MaterialTheme.paletteOf().cellOverlayBackground,
                        shape = RoundedCornerShape(8.dp),
                    ).border(
                        width = 1.dp,
                        color = MaterialTheme.paletteOf().cellOverlayBorder,
                        shape = RoundedCornerShape(8.dp),
                    ),
        )
    }
}

@Preview
@Composable
fun FeedCellActionOverlayPreview() {
    // The preview wraps the overlay in MdeTheme and passes visible = true so the box is actually
    // shown.
    MdeTheme {
        FeedCellActionOverlayView(modifier = Modifier, visible = true)
    }
}
