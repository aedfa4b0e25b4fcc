/*
 * Holds two composable lambdas that are created once and reused. When composed,
 * actionOverlayLambda2 passes actionOverlayLambda1 to c2_2.a together with its own composer.
 * actionOverlayLambda1 then draws an incoming FeedCellActionOverlay, and each lambda opens a trace
 * section only while tracing is on.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_items.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambda instances used by FeedCellActionOverlayView.
internal object FeedCellActionOverlayLambdas {
    @JvmField
    val actionOverlayLambda1: (Composer, Int) -> Unit = composableLambdaInstance(-955283162, false) { composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            // Taken when the changed bits under mask 0xB equal 2 and the composer is skipping, so
            // the earlier output is kept and nothing is drawn again.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-955283162, i, -1, "com.taldevo.webphone.app.mde.feed.view.feed_items.cells.ComposableSingletons\$FeedCellActionOverlayViewKt.lambda-1.<anonymous> (FeedCellActionOverlayView.kt:48)")
            // Width comes before padding, so the 10 dp padding sits inside the 200 dp width,
            // leaving 180 dp for the overlay.
            FeedCellActionOverlay(
                modifier = Modifier.width(200.dp).padding(10.dp),
                isIncoming = true,
                composer = composer,
                i = 0x36,
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    @JvmField
    val actionOverlayLambda2: (Composer, Int) -> Unit = composableLambdaInstance(835878370, false) { composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(835878370, i, -1, "com.taldevo.webphone.app.mde.feed.view.feed_items.cells.ComposableSingletons\$FeedCellActionOverlayViewKt.lambda-2.<anonymous> (FeedCellActionOverlayView.kt:47)")
            // actionOverlayLambda1 reaches composition only through this call.
            c2_2.a(null, null, 0L, 0L, null, 0.0f, actionOverlayLambda1, composer, 0x180000, 63)
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit
}
