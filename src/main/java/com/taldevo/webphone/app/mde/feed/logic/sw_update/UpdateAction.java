package com.taldevo.webphone.app.mde.feed.logic.sw_update;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two actions, Update and Dismiss; getEntries returns a list built once from values() when the
 * enum loads.
 */
public enum UpdateAction {
    Update,
    Dismiss;

    private static final EnumEntries<UpdateAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<UpdateAction> getEntries() {
        return $ENTRIES;
    }
}
