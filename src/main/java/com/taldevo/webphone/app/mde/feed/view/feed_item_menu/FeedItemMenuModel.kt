/*
 * Holds one menu entry: drawable and string resource ids, a tint colour, a no-argument click
 * lambda and a string id.
 */
package com.taldevo.webphone.app.mde.feed.view.feed_item_menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FeedItemMenuModel(
    @DrawableRes
    val icon: Int,
    @StringRes
    val title: Int,
    val color: Color,
    val onItemClick: () -> Unit,
    val id: String,
)
