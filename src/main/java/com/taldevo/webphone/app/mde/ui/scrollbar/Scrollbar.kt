package com.taldevo.webphone.app.mde.ui.scrollbar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a vertical scrollbar thumb at the end edge of a lazy list, sized to the visible part of
 * the content and placed at the current scroll position. Nothing is drawn when all content fits.
 */
fun Modifier.scrollbar(
    state: LazyListState,
    width: Dp = 4.dp,
    color: Color = Color.Gray.copy(alpha = 0.6f),
): Modifier = drawWithContent {
    drawContent()
    val layoutInfo = state.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    if (visibleItems.isEmpty()) return@drawWithContent
    val viewport = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset).toFloat()
    // The average visible item size stands in for the sizes of the items not laid out.
    val averageItemSize = visibleItems.sumOf { it.size }.toFloat() / visibleItems.size
    val contentHeight = averageItemSize * layoutInfo.totalItemsCount
    if (contentHeight <= viewport) return@drawWithContent
    val scrolled = state.firstVisibleItemIndex * averageItemSize + state.firstVisibleItemScrollOffset
    val thumbHeight = size.height * viewport / contentHeight
    val thumbTop = (size.height - thumbHeight) * (scrolled / (contentHeight - viewport)).coerceIn(0f, 1f)
    val thumbWidth = width.toPx()
    drawRoundRect(
        color = color,
        topLeft = Offset(size.width - thumbWidth, thumbTop),
        size = Size(thumbWidth, thumbHeight),
        cornerRadius = CornerRadius(thumbWidth / 2, thumbWidth / 2),
    )
}
