/*
 * Holds six composable lambdas that are created once and reused, in three pairs. In each pair the
 * even-numbered lambda passes the odd-numbered one just before it to c2_2.a. The odd one draws a
 * 200 dp wide FeedCellActionView for one entry of TransferItemList.INSTANCE.items: index 1, 4 or 5
 * for pairs one to three. Each entry is cast to FeedItem during composition, so the shared list
 * must hold at least six entries, with a FeedItem at each of those indices. None of the cancel or
 * error callbacks does anything.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_items.cells

import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import feed.model.FeedItem
import composelist.TransferItemList

// Shared composable lambda instances used by FeedCellActionView.
internal object FeedCellActionViewLambdas {
    /**
     * The key -1132659321 is passed both to composableLambdaInstance and to traceEventStart, so
     * this lambda's trace section carries its own key. It is drawn only through actionViewLambda2.
     */
    @JvmField
    val actionViewLambda1: (Composer, Int) -> Unit = composableLambdaInstance(-1132659321, false) { composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            // Taken when the changed bits under mask 0xB equal 2 and the composer is skipping, so
            // the earlier output is reused and FeedCellActionView is not called.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1132659321, i, -1, "com.taldevo.webphone.app.mde.feed.view.feed_items.cells.ComposableSingletons\$FeedCellActionViewKt.lambda-1.<anonymous> (FeedCellActionView.kt:204)")

            // Shows the entry at index 1. The cast fails during composition if
            // TransferItemList.INSTANCE.items has fewer than two entries or that entry is not a FeedItem.
            // Both action callbacks do nothing, so taps have no effect.
            FeedCellActionView(
                modifier = Modifier.width(200.dp),
                feedItem = TransferItemList.INSTANCE.items[1] as FeedItem,
                onCancelClicked = {},
                onErrorClicked = {},
                composer = composer,
                i = 3462,
            )

            // Closes the section opened by traceEventStart above, and both calls are guarded by
            // isTraceInProgress.
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    @JvmField
    val actionViewLambda2: (Composer, Int) -> Unit = composableLambdaInstance(1591029571, false) { composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(1591029571, i, -1, "com.taldevo.webphone.app.mde.feed.view.feed_items.cells.ComposableSingletons\$FeedCellActionViewKt.lambda-2.<anonymous> (FeedCellActionView.kt:203)")
            // Passes the stored actionViewLambda1 field rather than a new lambda, so each
            // recomposition hands over the same instance.
            c2_2.a(null, null, 0L, 0L, null, 0.0f, actionViewLambda1, composer, 0x180000, 63)
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Has the same shape as actionViewLambda1 but reads index 4, and it is reached only through
     * actionViewLambda4.
     */
    @JvmField
    val actionViewLambda3: (Composer, Int) -> Unit = composableLambdaInstance(-1697359719, false) { composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1697359719, i, -1, "com.taldevo.webphone.app.mde.feed.view.feed_items.cells.ComposableSingletons\$FeedCellActionViewKt.lambda-3.<anonymous> (FeedCellActionView.kt:219)")

            // Index 4 requires at least five entries in TransferItemList.INSTANCE.items, and that entry
            // must be a FeedItem.
            FeedCellActionView(
                modifier = Modifier.width(200.dp),
                feedItem = TransferItemList.INSTANCE.items[4] as FeedItem,
                onCancelClicked = {},
                onErrorClicked = {},
                composer = composer,
                i = 3462,
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    @JvmField
    val actionViewLambda4: (Composer, Int) -> Unit = composableLambdaInstance(-1278883499, false) { composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1278883499, i, -1, "com.taldevo.webphone.app.mde.feed.view.feed_items.cells.ComposableSingletons\$FeedCellActionViewKt.lambda-4.<anonymous> (FeedCellActionView.kt:218)")
            // Makes the same call as actionViewLambda2 with the same flag arguments. Only the
            // nested lambda differs.
            c2_2.a(null, null, 0L, 0L, null, 0.0f, actionViewLambda3, composer, 0x180000, 63)
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Reads index 5, the highest index used here, which is what sets the six-entry minimum for the
     * list.
     */
    @JvmField
    val actionViewLambda5: (Composer, Int) -> Unit = composableLambdaInstance(-414144750, false) { composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-414144750, i, -1, "com.taldevo.webphone.app.mde.feed.view.feed_items.cells.ComposableSingletons\$FeedCellActionViewKt.lambda-5.<anonymous> (FeedCellActionView.kt:234)")

            // The cast throws during composition if index 5 is missing or is not a FeedItem. The
            // empty callbacks mean taps change nothing.
            FeedCellActionView(
                modifier = Modifier.width(200.dp),
                feedItem = TransferItemList.INSTANCE.items[5] as FeedItem,
                onCancelClicked = {},
                onErrorClicked = {},
                composer = composer,
                i = 3462,
            )

            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * This is the outer lambda of the third pair. Its key -1370476842 differs from the inner
     * lambda's key, so the two appear as separate trace sections.
     */
    @JvmField
    val actionViewLambda6: (Composer, Int) -> Unit = composableLambdaInstance(-1370476842, false) { composer: Composer, i: Int ->
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1370476842, i, -1, "com.taldevo.webphone.app.mde.feed.view.feed_items.cells.ComposableSingletons\$FeedCellActionViewKt.lambda-6.<anonymous> (FeedCellActionView.kt:233)")
            // This is the only route by which actionViewLambda5 and its index-5 entry get
            // composed.
            c2_2.a(null, null, 0L, 0L, null, 0.0f, actionViewLambda5, composer, 0x180000, 63)
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit
}
