/*
 * Holds two cached composable lambdas that together draw a sample connection row inside a Material
 * Surface. lambda2 draws the Surface and hands it lambda1 as its content, and lambda1 draws a
 * ConnectionRow in the Disconnected state. lambda2 reads lambda1 only when it runs. Each body runs
 * its drawing between paired trace calls and otherwise skips.
 */
package com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable lambdas for ConnectionRow.kt: a sample row and a Surface that hosts it.
internal object ConnectionRowLambdas {
    val lambda1 = composableLambdaInstance(-1478641937,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            // The start is only emitted while a trace is recording, and the end is checked the
            // same way, so the two stay paired.
            if (isTraceInProgress())
                traceEventStart(
                    -1478641937,
                    changed,
                    -1,
                    "com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ComposableSingletons\$ConnectionRowKt.lambda-1.<anonymous> (ConnectionRow.kt:69)")
            // Draws a fixed sample row in the Disconnected state. The row takes the modifier built
            // from Modifier.padding with 10.dp.
            ConnectionRow(Modifier.padding(10.dp),
                ConnectionIndicatorProgress.Disconnected,
                "My Unison",
                composer,
                438)
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            // With nothing changed, the composer keeps what this group produced last time instead
            // of drawing again.
            composer.skipToGroupEnd()
        }
    }
    val lambda2 = composableLambdaInstance(
        -432029517,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(-432029517, changed, -1,
                    "com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ComposableSingletons\$ConnectionRowKt.lambda-2.<anonymous> (ConnectionRow.kt:68)")
            // lambda1 becomes the Surface content, so the sample row is drawn on the surface.
            Surface(null, null, 0L, 0L, null, 0f, lambda1, composer, 0x180000, 0x3f)
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
