/*
 * Six sort constants, from SORT_NONE through SORT_NETWORK, exposed in declaration order through
 * the EnumEntries list that getEntries returns.
 */
package app.info;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortMode {
    SORT_NONE,
    SORT_ABC,
    SORT_MOST_USED,
    SORT_RECENT_USED,
    SORT_SIZE,
    SORT_NETWORK;

    private static final EnumEntries<SortMode> entries = EnumEntriesKt.enumEntries(values());

    private SortMode() {
    }
    @NotNull
    public static EnumEntries<SortMode> getEntries() {
        return entries;
    }
}
