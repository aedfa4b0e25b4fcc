/*
 * Three permission filter constants, ALL, GRANTED and DENIED, exposed in declaration order through
 * the EnumEntries list from getEntries.
 */
package app.info;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionFilter {
    ALL,
    GRANTED,
    DENIED;

    private static final EnumEntries<PermissionFilter> entries = EnumEntriesKt.enumEntries(values());

    private PermissionFilter() {
    }
    @NotNull
    public static EnumEntries<PermissionFilter> getEntries() {
        return entries;
    }
}
