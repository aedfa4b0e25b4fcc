package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.compose.foundation.Canvas
import androidx.compose.material.Surface
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette

// Draws a vertical line between two outlined circles at the top and bottom of the canvas.
@Composable
fun LineWithCircles(
    modifier: Modifier = Modifier,
    lineColor: Color = MaterialTheme.rememberPalette().grayBorder,
    lineWidth: Dp = IndicatorDefaults.strokeWidth
) {
    val density = LocalDensity.current
    val stroke = Stroke(width = with(density) { lineWidth.toPx() }, cap = StrokeCap.Butt)
    Canvas(modifier) {
        // With size.width = 20 and stroke.width = 3: radius 7, circle centre y 10, line start y 17.
        val radius = size.width / 2f - stroke.width
        val centerX = size.width / 2f
        val circleCenterY = radius + stroke.width
        val lineStartY = size.width - stroke.width
        drawCircle(lineColor, radius, Offset(centerX, circleCenterY), style = stroke)
        // The line ends as far below size.height as it starts below zero, and the bottom circle's
        // centre mirrors the top one's, so the drawing is symmetric top to bottom.
        drawLine(
            lineColor,
            Offset(centerX, lineStartY),
            Offset(centerX, size.height - lineStartY),
            stroke.width
        )
        drawCircle(lineColor, radius, Offset(centerX, size.height - circleCenterY), style = stroke)
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun LineWithCirclesPreview() {
    MdeTheme {
        Surface {
            LineWithCircles()
        }
    }
}
