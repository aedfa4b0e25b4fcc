package com.taldevo.webphone.app.mde.feed.logic.sw_update

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * What the update banner shows for an update type: its title, the update button's text and the
 * banner's background.
 */
data class SwBannerState(
    @StringRes val titleResourceId: Int,
    @StringRes val updateButtonTextResourceId: Int,
    val backgroundColor: Color,
)
