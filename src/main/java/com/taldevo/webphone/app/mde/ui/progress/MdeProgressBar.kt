/*
 * Shows a loading image that spins continuously. An infinite transition animates an integer angle
 * from 0 to 360 degrees over a fixed duration, and the image is drawn rotated by that angle on
 * every frame.
 */
package com.taldevo.webphone.app.mde.ui.progress

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.taldevo.webphone.R

/**
 * Length in milliseconds of one full turn.
 */
const val animationDurationMillis = 2500

@Composable
fun MdeProgressBar(modifier: Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    // The infinite repeat restarts each cycle, so the angle jumps from 360 back to 0, which is the
    // same orientation. Because of the easing, the spin speeds up and then slows within each turn.
    // At 1250ms, the angle is already well past 180.
    val progressAnimation by infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 360,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = animationDurationMillis,
                easing = FastOutSlowInEasing
            )
        )
    )

    // Rotation uses the integer angle, so the image turns in whole-degree steps.
    Image(
        painter = painterResource(id = R.drawable.ic_loading),
        contentDescription = "",
        modifier = modifier.rotate(progressAnimation.toFloat())
    )
}
