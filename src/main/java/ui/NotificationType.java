/*
 * Two reasons a notification can open the app, each with a readable label; NotificationBuilders
 * puts FILE_RECEIVED into the home intent.
 */
package ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotificationType {
    PENDING_REMINDER("pending reminder"),
    FILE_RECEIVED("file received");

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<NotificationType> ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String label;

    private NotificationType(String str) {
        this.label = str;
    }

    @NotNull
    public static EnumEntries<NotificationType> getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
