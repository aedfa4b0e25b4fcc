/*
 * Names two kinds of storage change, modified and removed, and exposes them as Kotlin enum
 * entries.
 */
package com.taldevo.common.services.storage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChangeType {
    MODIFIED,
    REMOVED;

    private static final EnumEntries<ChangeType> $ENTRIES;

    @NotNull
    public static EnumEntries<ChangeType> getEntries() {
        return ChangeType.$ENTRIES;
    }

    static {
        // Built once, when the enum class is initialized.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
