/*
 * Supplies the default stroke width for LineWithCircles' line and circles.
 */
package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.compose.ui.unit.dp

internal object IndicatorDefaults {
    val strokeWidth = 1.5.dp
}
