package com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two sizes, NORMAL and BIG; the cached list field is named entries rather than $ENTRIES, but
 * getEntries returns it the same way.
 */
public enum IndicatorSize {
    NORMAL,
    BIG;

    private static final EnumEntries<IndicatorSize> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<IndicatorSize> getEntries() {
        return entries;
    }
}
