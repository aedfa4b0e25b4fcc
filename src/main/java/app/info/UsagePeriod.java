/*
 * Four period constants, DAY, WEEK, MONTH and YEAR, exposed in declaration order through the
 * EnumEntries list from getEntries.
 */
package app.info;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UsagePeriod {
    DAY,
    WEEK,
    MONTH,
    YEAR;

    private static final EnumEntries<UsagePeriod> entries = EnumEntriesKt.enumEntries(values());

    private UsagePeriod() {
    }
    @NotNull
    public static EnumEntries<UsagePeriod> getEntries() {
        return entries;
    }
}
