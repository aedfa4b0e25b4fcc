package com.taldevo.webphone.app.mde.feed.view.floating_action_button;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two states, DEFAULT and EXPANDED, reported by FeedScreen.getFabState; getEntries returns a list
 * built once from values().
 */
public enum FabState {
    DEFAULT,
    EXPANDED;

    private static final EnumEntries<FabState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FabState> getEntries() {
        return $ENTRIES;
    }
}
