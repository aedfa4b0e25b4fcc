/*
 * Lazily builds and caches a 24dp exit-to-app vector icon: a right-pointing arrow entering a
 * rounded frame that is open on its left side. The first call constructs the ImageVector and
 * stores it in a file-level variable; later calls return that same instance.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.ui.state.StateHolder

// Built on first use and cached afterwards.
private var exitToAppIcon: ImageVector? = null

/**
 * The receiver is not read; it only limits where the function can be called.
 */
fun StateHolder.SlotHolder.Content.getExitToAppIcon(): ImageVector {
    exitToAppIcon?.let { return it }

    // autoMirror makes the icon flip horizontally in right-to-left layouts.
    return ImageVector.Builder(
        name = "AutoMirrored.Filled.ExitToApp",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true
    ).addPath(
        pathData = PathBuilder().apply {
            // Arrow outline: tip at (16.5, 12) via the relative (5, -5) step from (11.5, 17),
            // shaft running left to x=3 between y=11 and y=13.
            moveTo(10.09f, 15.59f)
            lineTo(11.5f, 17f)
            lineToRelative(5f, -5f)
            lineToRelative(-5f, -5f)
            lineToRelative(-1.41f, 1.41f)
            lineTo(12.67f, 11f)
            horizontalLineTo(3f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(9.67f)
            lineToRelative(-2.58f, 2.59f)
            close()
            // Frame two units thick with a left-side gap from y=9 to y=15 where the arrow shaft
            // passes, corners rounded by the curves.
            moveTo(19f, 3f)
            horizontalLineTo(5f)
            curveToRelative(-1.11f, 0f, -2f, 0.9f, -2f, 2f)
            verticalLineToRelative(4f)
            horizontalLineToRelative(2f)
            verticalLineTo(5f)
            horizontalLineToRelative(14f)
            verticalLineToRelative(14f)
            horizontalLineTo(5f)
            verticalLineToRelative(-4f)
            horizontalLineTo(3f)
            verticalLineToRelative(4f)
            curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
            horizontalLineToRelative(14f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            verticalLineTo(5f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
        }.nodes,
        pathFillType = DefaultFillType,
        name = "",
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    ).build().also {
        exitToAppIcon = it
    }
}
