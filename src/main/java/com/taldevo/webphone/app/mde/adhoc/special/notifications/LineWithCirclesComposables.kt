/*
 * Provides LineWithCircles at a fixed size of 10 by 80 dp, either on its own or wrapped in a Card.
 */
package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LineWithCirclesComposables {
    val lineWithCirclesContent: @Composable () -> Unit = {
        LineWithCircles(
            modifier = Modifier
                .width(10.dp)
                .height(80.dp)
        )
    }

    val lineWithCirclesButtonContent: @Composable () -> Unit = {
        Card {
            // Calls the lambda above, so any size change there also reaches the Card version.
            lineWithCirclesContent()
        }
    }
}
