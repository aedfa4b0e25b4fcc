/*
 * Five protection level constants, three named levels plus ALL and UNKNOWN, exposed in declaration
 * order through the EnumEntries list that getEntries returns.
 */
package app.info;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProtectionLevel {
    PROTECTION_NORMAL,
    PROTECTION_DANGEROUS,
    PROTECTION_SIGNATURE,
    ALL,
    UNKNOWN;

    private static final EnumEntries<ProtectionLevel> entries = EnumEntriesKt.enumEntries(values());

    private ProtectionLevel() {
    }
    @NotNull
    public static EnumEntries<ProtectionLevel> getEntries() {
        return entries;
    }
}
