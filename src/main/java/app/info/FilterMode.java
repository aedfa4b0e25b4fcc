/*
 * Two filter constants, with and without system, exposed in declaration order through the
 * EnumEntries list that getEntries returns.
 */
package app.info;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterMode {
    FILTER_WITH_SYSTEM,
    FILTER_WITHOUT_SYSTEM;

    private static final EnumEntries<FilterMode> entries = EnumEntriesKt.enumEntries(values());

    private FilterMode() {
    }
    @NotNull
    public static EnumEntries<FilterMode> getEntries() {
        return entries;
    }
}
