/*
 * A sealed result type that carries a chosen AppTheme in a mutable type property.
 */
package com.taldevo.webphone.app.mde.settings.theme_mode

import com.taldevo.webphone.app.mde.ui.theme.AppTheme

sealed class ThemeModeSelection {
    class SelectedTheme(var type: AppTheme) : ThemeModeSelection()
}
