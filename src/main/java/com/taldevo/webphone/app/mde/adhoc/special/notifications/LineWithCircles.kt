package com.taldevo.webphone.app.mde.adhoc.special.notifications

import O.n_2
import androidx.compose.foundation.Canvas
import androidx.compose.material.c2_2
import androidx.compose.material.d1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.unit.Dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette

// Draws a vertical line between two outlined circles at the top and bottom of the canvas.
@Composable
fun LineWithCircles(
    modifier: Modifier = Modifier,
    lineColor: Color = d1_2.rememberPalette().color,
    lineWidth: Dp = IndicatorDefaults.strokeWidth
) {
    val density = g0_2.i().current
    val stroke = Stroke(width = density.N5(lineWidth), cap = StrokeCap.a())
    Canvas(modifier) {
        // With n_2.t(d()) = 20 and stroke.g() = 3: radius 7, circle centre y 10, line start y 17.
        val radius = n_2.t(d()) / 2f - stroke.g()
        val centerX = n_2.t(d()) / 2f
        val circleCenterY = radius + stroke.g()
        val lineStartY = n_2.t(d()) - stroke.g()
        drawCircle(lineColor, radius, Offset(centerX, circleCenterY), style = stroke)
        // The line ends as far below n_2.m(d()) as it starts below zero, and the bottom circle's
        // centre mirrors the top one's, so the drawing is symmetric top to bottom.
        drawLine(
            lineColor,
            Offset(centerX, lineStartY),
            Offset(centerX, n_2.m(d()) - lineStartY),
            stroke.g()
        )
        drawCircle(lineColor, radius, Offset(centerX, n_2.m(d()) - circleCenterY), style = stroke)
    }
}

@a0.f_2
@Composable
fun LineWithCirclesPreview() {
    MdeTheme {
        c2_2.a {
            LineWithCircles()
        }
    }
}
