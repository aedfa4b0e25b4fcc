package com.taldevo.webphone.app.mde.navigation.animation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two directions, Inwards and Outwards; getEntries returns a list built once from values() when
 * the enum loads.
 */
public enum TransitionDirection {
    Inwards,
    Outwards;

    private static final EnumEntries<TransitionDirection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TransitionDirection> getEntries() {
        return $ENTRIES;
    }
}
