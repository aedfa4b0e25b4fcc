/*
 * Lists the two network kinds, Wi-Fi and cellular, and exposes them through a Kotlin entries list
 * built once from values().
 */
package app.diagnostics.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NetworkType {
    WIFI,
    CELLULAR;

    private static final EnumEntries<NetworkType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NetworkType> getEntries() {
        return ENTRIES;
    }
}
