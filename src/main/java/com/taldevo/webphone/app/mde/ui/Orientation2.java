/*
 * Two-value enum, the type StatsOptinPresenter.getTheme returns. getEntries hands back one list
 * built once from values().
 */
package com.taldevo.webphone.app.mde.ui;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Orientation2 {
    PORTRAIT,
    LANDSCAPE;

    private static final EnumEntries<Orientation2> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Orientation2> getEntries() {
        return entries;
    }
}
