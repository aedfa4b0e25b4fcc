package com.taldevo.webphone.app.mde.ui.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A row of [pageCount] dots under a pager; the dot of the current page is [activeColor].
 * [previousIndex] turns a pager page into a dot index (for pagers with extra wrap-around pages).
 */
@Composable
fun PageIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp = 8.dp,
    previousIndex: (current: Int) -> Int = { it },
) {
    val selected = previousIndex(pagerState.currentPage)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .padding(horizontal = dotSize / 2)
                    .size(dotSize)
                    .background(if (index == selected) activeColor else inactiveColor, CircleShape),
            )
        }
    }
}
