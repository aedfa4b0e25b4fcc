package com.taldevo.webphone.app.mde.navigation.animation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two edges, Start and End; getEntries returns a list built once from values() when the enum
 * loads.
 */
public enum TransitionEdge {
    Start,
    End;

    private static final EnumEntries<TransitionEdge> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TransitionEdge> getEntries() {
        return $ENTRIES;
    }
}
