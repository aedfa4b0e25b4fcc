/*
 * Enum of three theme choices, each of which ThemeModeItems pairs with exactly one item.
 * getEntries returns a list built once from values().
 */
package com.taldevo.webphone.app.mde.ui.theme;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppTheme {
    SYSTEM_DEFAULT,
    MDE_LIGHT,
    MDE_DARK;

    private static final EnumEntries<AppTheme> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AppTheme> getEntries() {
        return entries;
    }
}
