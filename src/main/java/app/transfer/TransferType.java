/*
 * Categories of transfer. Default is the fallback that ProtoMapper returns for a null or
 * unrecognized request type.
 */
package app.transfer;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferType {
    Default,
    Feed,
    Media,
    Share,
    Logs,
    MmsAttachment;

    @NotNull
    public static EnumEntries<TransferType> getEntries() {
        return entries;
    }

    /**
     * Built once from values(), so getEntries lists the constants in declaration order, starting
     * with Default.
     */
    private static final EnumEntries<TransferType> entries =
            EnumEntriesKt.enumEntries(values());
}
