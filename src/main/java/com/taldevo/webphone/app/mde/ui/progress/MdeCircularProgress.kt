/*
 * Draws an indeterminate spinning ring with rounded stroke ends, taking its arc and track colors
 * from the current theme palette; a preview function renders it inside the app theme.
 */
package com.taldevo.webphone.app.mde.ui.progress

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.currentPalette

@Composable
fun MdeCircularProgress(
    modifier: Modifier,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth
) {
    // The palette is read from MaterialTheme during composition: primary colors the moving arc and
    // progressBackground colors the track behind it.
    val palette = MaterialTheme.currentPalette
    CircularProgressIndicator(
        modifier = modifier,
        color = palette.primary,
        strokeWidth = strokeWidth,
        backgroundColor = palette.progressBackground,
        strokeCap = StrokeCap.Round
    )
}

@Preview
@Composable
fun MdeCircularProgressPreview() {
    MdeTheme {
        Surface {
            // The width of 96dp includes the 5dp padding on each side, so the indicator itself is
            // drawn 86dp wide in the preview.
            MdeCircularProgress(modifier = Modifier.width(96.dp).padding(5.dp))
        }
    }
}
