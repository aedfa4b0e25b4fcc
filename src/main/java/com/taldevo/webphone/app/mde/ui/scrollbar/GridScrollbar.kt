package com.taldevo.webphone.app.mde.ui.scrollbar

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * A thin scrollbar along the end edge of a lazy grid of [columns] columns, drawn over the content
 * while the grid holds more rows than it shows. The thumb's length and position follow the rows
 * in view against all rows.
 */
fun Modifier.gridScrollbar(state: LazyGridState, columns: Int): Modifier = composed {
    val color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
    drawWithContent {
        drawContent()
        val layoutInfo = state.layoutInfo
        val visible = layoutInfo.visibleItemsInfo
        if (visible.isEmpty() || layoutInfo.totalItemsCount <= visible.size) return@drawWithContent
        val totalRows = (layoutInfo.totalItemsCount + columns - 1) / columns
        val visibleRows = ((visible.size + columns - 1) / columns).coerceAtLeast(1)
        val firstRow = state.firstVisibleItemIndex / columns
        val thumbHeight = size.height * visibleRows / totalRows
        val thumbTop = (size.height - thumbHeight) * firstRow / (totalRows - visibleRows).coerceAtLeast(1)
        val width = 4.dp.toPx()
        drawRoundRect(
            color = color,
            topLeft = Offset(size.width - width, thumbTop.coerceIn(0f, size.height - thumbHeight)),
            size = Size(width, thumbHeight),
            cornerRadius = CornerRadius(width / 2),
        )
    }
}
