package com.taldevo.webphone.app.mde.feed.logic.sw_update;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two levels, Suggested and Recommended, which FeedScreen.getWarning returns one of or null;
 * getEntries returns a list built once.
 */
public enum UpdateType {
    Suggested,
    Recommended;

    private static final EnumEntries<UpdateType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<UpdateType> getEntries() {
        return $ENTRIES;
    }
}
