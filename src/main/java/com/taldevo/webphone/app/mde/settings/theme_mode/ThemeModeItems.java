/*
 * Supplies the three theme choices in a fixed order: system default, light, dark. Each choice ties
 * an AppTheme to two resource ids, a boolean flag and a string tag. Only the system-default entry
 * gets true. getItems builds new model objects on every call.
 */
package com.taldevo.webphone.app.mde.settings.theme_mode;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import com.taldevo.webphone.app.mde.ui.theme.AppTheme;

public final class ThemeModeItems {
    @NotNull
    public final static List<SettingsThemeItemModel> getItems() {
        return CollectionsKt.listOf(
                new SettingsThemeItemModel(2131230950, 2131821409, true, AppTheme.SYSTEM_DEFAULT, "btn_item_theme_system_default"),
                new SettingsThemeItemModel(2131230949, 2131821408, false, AppTheme.MDE_LIGHT, "btn_item_theme_light"),
                new SettingsThemeItemModel(2131230948, 2131821406, false, AppTheme.MDE_DARK, "btn_item_theme_dark")
        );
    }
}
