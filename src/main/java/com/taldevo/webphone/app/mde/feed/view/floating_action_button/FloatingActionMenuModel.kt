/*
 * Holds one floating action menu entry: drawable and string resource IDs, click callback,
 * identifier string.
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FloatingActionMenuModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val onItemClick: () -> Unit,
    val id: String
)
