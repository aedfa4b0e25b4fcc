/*
 * Draws a PC connection graphic in Compose: a line icon, an optional circular spinner centred on
 * it, and a thin dot bar beneath it, all tinted with one colour. A ConstraintLayout places the
 * three children relative to each other. The size argument picks matching dimensions for each
 * child, so NORMAL and BIG stay in proportion. The whole group is merged into one semantics node
 * and marked invisible to accessibility services, so screen readers skip it. Two previews render
 * the Connected state, one at each size.
 */
package com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.mdeColors

/**
 * The opt-in is needed because invisibleToUser is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PcConnectionIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.mdeColors.indicator,
    backgroundColor: Color = Color.Transparent,
    size: IndicatorSize = IndicatorSize.NORMAL,
    progress: ConnectionIndicatorProgress = ConnectionIndicatorProgress.Connected
) {
    ConstraintLayout(
        modifier.semantics(mergeDescendants = true) {
            invisibleToUser()
        }.wrapContentSize()
    ) {
        val (icon, spinner, connectionDot) = createRefs()
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.pc_connection_line),
            contentDescription = null,
            tint = color,
            modifier = Modifier
                .constrainAs(icon) {
                    // Linking both horizontal edges to the parent centres the icon horizontally,
                    // and its top is pinned to the parent top.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .then(
                    when (size) {
                        // The icon is 36 by 28 dp at NORMAL and 56 by 38 dp at BIG.
                        IndicatorSize.NORMAL -> Modifier.width(36.dp).height(28.dp)
                        IndicatorSize.BIG -> Modifier.width(56.dp).height(38.dp)
                    }
                )
        )

        // The spinner is composed only for Connecting, so every other progress value shows the
        // icon and the bar alone.
        if (progress == ConnectionIndicatorProgress.Connecting) {
            CircularProgressIndicator(
                modifier = Modifier
                    .constrainAs(spinner) {
                        // Constraining all four edges to the icon's edges, with the default bias,
                        // centres the spinner over the icon.
                        linkTo(
                            start = icon.start,
                            top = icon.top,
                            end = icon.end,
                            bottom = icon.bottom
                        )
                    }
                    .semantics {
                        // The spinner is also hidden on its own node, so the progress indicator is
                        // not announced.
                        invisibleToUser()
                    }
                    .then(
                        when (size) {
                            IndicatorSize.NORMAL -> Modifier.size(12.dp)
                            IndicatorSize.BIG -> Modifier.size(16.dp)
                        }
                    ),
                color = color,
                strokeWidth = 1.dp,
                backgroundColor = backgroundColor,
                strokeCap = StrokeCap.Round
            )
        }
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.pc_connection_dot),
            contentDescription = null,
            tint = color,
            modifier = Modifier
                .constrainAs(connectionDot) {
                    // The bar is centred horizontally and sits 2 dp below the icon's bottom edge.
                    linkTo(
                        start = parent.start,
                        top = icon.bottom,
                        end = parent.end,
                        bottom = parent.bottom,
                        topMargin = 2.dp
                    )
                }
                .height(2.dp)
                .then(
                    when (size) {
                        // Each bar width is 4 dp wider than the icon at the same size (40 against
                        // 36, and 60 against 56). The bar therefore overhangs the icon by 2 dp on
                        // each side and is the widest child.
                        IndicatorSize.NORMAL -> Modifier.width(40.dp)
                        IndicatorSize.BIG -> Modifier.width(60.dp)
                    }
                )
        )
    }
}

/**
 * Renders the Connected state, so no spinner shows.
 */
@Preview
@Composable
fun PcConnectionIndicatorPreview() {
    MdeTheme {
        PcConnectionIndicator(
            progress = ConnectionIndicatorProgress.Connected,
        )
    }
}

/**
 * Shows the BIG dimensions in the Connected state, so again no spinner is drawn.
 */
@Preview
@Composable
fun PcConnectionIndicatorBigPreview() {
    MdeTheme {
        PcConnectionIndicator(
            size = IndicatorSize.BIG,
            progress = ConnectionIndicatorProgress.Connected,
        )
    }
}
