/*
 * Two pairing modes; getEntries exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package com.taldevo.webphone.pairing;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PairingMode {
    QR_CODE, TEXT;

    @NotNull
    public static EnumEntries<PairingMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
