/*
 * Holds four cached composable lambdas that draw a Connected PcConnectionIndicator in two sizes,
 * each on a Material Surface. lambda2 hosts lambda1 with IndicatorSize.NORMAL, and lambda4 hosts
 * lambda3 with IndicatorSize.BIG. The hosting lambdas read their content lambdas only when they
 * run. Every body follows the same pattern: it skips when composition allows, and otherwise draws
 * between trace start and end calls made only while tracing.
 */
package com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

// Composable lambdas for PcConnectionIndicator.kt: a connected indicator in normal and big size, each hosted by a Surface.
internal object PcConnectionIndicatorLambdas {
    val lambda1 = composableLambdaInstance(
        -1738143697,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            // The key given to traceEventStart matches the lambda key, so the trace entry and the
            // cached lambda share one id.
            if (isTraceInProgress())
                traceEventStart(
                    -1738143697,
                    changed,
                    -1,
                    "com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ComposableSingletons\$PcConnectionIndicatorKt.lambda-1.<anonymous> (PcConnectionIndicator.kt:124)"
                )
            // Draws the indicator at normal size in the Connected state. The size argument is the
            // only difference from lambda3.
            PcConnectionIndicator(
                null,
                0L,
                Color.c(),
                IndicatorSize.NORMAL,
                ConnectionIndicatorProgress.Connected,
                composer,
                28032,
                3
            )
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            // Keeps the previous output of this group when nothing has changed.
            composer.skipToGroupEnd()
        }
    }
    val lambda2 = composableLambdaInstance(
        -1918629389,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -1918629389,
                    changed,
                    -1,
                    "com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ComposableSingletons\$PcConnectionIndicatorKt.lambda-2.<anonymous> (PcConnectionIndicator.kt:123)"
                )
            // lambda1 is the content of this Surface, so this lambda draws the normal-size
            // indicator on a surface.
            Surface(null, null, 0L, 0L, null, 0f, lambda1, composer, 0x180000, 0b00111111)
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Has the same structure as lambda1 but uses its own key, so its cached group and trace entry
     * stay separate.
     */
    val lambda3 = composableLambdaInstance(
        -1390564731,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -1390564731,
                    changed,
                    -1,
                    "com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ComposableSingletons\$PcConnectionIndicatorKt.lambda-3.<anonymous> (PcConnectionIndicator.kt:138)"
                )
            // Draws the same Connected indicator, this time with IndicatorSize.BIG.
            PcConnectionIndicator(
                null,
                0L,
                Color.c(),
                IndicatorSize.BIG,
                ConnectionIndicatorProgress.Connected,
                composer,
                28032,
                3
            )
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
    val lambda4 = composableLambdaInstance(
        -940760511,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -940760511,
                    changed,
                    -1,
                    "com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ComposableSingletons\$PcConnectionIndicatorKt.lambda-4.<anonymous> (PcConnectionIndicator.kt:137)"
                )
            // lambda3 is the content here, so this Surface hosts the big indicator. Passing
            // lambda1 instead would show the normal size.
            Surface(null, null, 0L, 0L, null, 0f, lambda3, composer, 0x180000, 0b00111111)
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            // Skipped drawing leaves the earlier surface and indicator in place.
            composer.skipToGroupEnd()
        }
    }
}
