/*
 * Immutable data for one theme row: the resource ids to draw, the selection flag, the AppTheme it
 * represents and its test tag.
 */
package com.taldevo.webphone.app.mde.settings.theme_mode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taldevo.webphone.app.mde.ui.theme.AppTheme

data class SettingsThemeItemModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val isSelected: Boolean,
    val type: AppTheme,
    val id: String
)
