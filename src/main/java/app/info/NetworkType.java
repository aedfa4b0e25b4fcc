/*
 * Two network constants, WIFI and MOBILE, exposed in declaration order through the EnumEntries
 * list from getEntries.
 */
package app.info;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkType {
    WIFI,
    MOBILE;

    private static final EnumEntries<NetworkType> entries = EnumEntriesKt.enumEntries(values());

    NetworkType() {
    }
    @NotNull
    public static EnumEntries<NetworkType> getEntries() {
        return entries;
    }
}
