/*
 * Caches two composable lambdas that render MenuDialogView with fixed inputs; the second places
 * the first inside a Surface. Both are created once through composableLambdaInstance with a
 * constant key and tracked = false.
 */
package com.taldevo.webphone.app.mde.feed.view.dialog_view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.feedItemMenu

internal object MenuDialogViewSingletons {
    // Computed Singletons
    val lambda1: @Composable () -> Unit = composableLambdaInstance(
        key = -1886115725, tracked = false
    ) @Composable {
        // Every input is constant: the file name is fixed, the state callback does nothing, and
        // the menu comes from an empty feedItemMenu builder.
        MenuDialogView(
            filesChangeMenuState = {  },
            fileName = "test.txt",
            items = feedItemMenu {  }
        )
    } as @Composable () -> Unit

    val lambda2: @Composable () -> Unit = composableLambdaInstance(
        key = 836687671,
        tracked = false
    ) @Composable {
        // lambda1 is read here only when this lambda composes.
        Surface(
            content = lambda1
        )
    } as @Composable () -> Unit
}
