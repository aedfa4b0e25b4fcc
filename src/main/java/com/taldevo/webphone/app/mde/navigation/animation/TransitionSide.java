package com.taldevo.webphone.app.mde.navigation.animation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two sides, Top and Bottom; getEntries returns a list built once from values() when the enum
 * loads.
 */
public enum TransitionSide {
    Top,
    Bottom;

    private static final EnumEntries<TransitionSide> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TransitionSide> getEntries() {
        return $ENTRIES;
    }
}
