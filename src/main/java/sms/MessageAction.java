/*
 * Names three kinds of change that MessageListCallback reports, and exposes them as a Kotlin
 * EnumEntries list built from values().
 */
package sms;

import org.jetbrains.annotations.NotNull;

public enum MessageAction {
    READ,
    DELETE,
    NEW_MMS;

    /**
     * Returns the entries of this enum.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<MessageAction> getEntries() {
        return ENTRIES;
    }

    private static final kotlin.enums.EnumEntries<MessageAction> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
