/*
 * Access states a vendor check reports; StorageObserverHandler drops LOCKED changes and reports
 * NOT_FOUND as REMOVED, otherwise MODIFIED.
 */
package com.taldevo.common.services.storage.files;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileState {
    LOCKED,
    UNLOCKED,
    NOT_FOUND;

    private static final EnumEntries<FileState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FileState> getEntries() {
        return entries;
    }
}
