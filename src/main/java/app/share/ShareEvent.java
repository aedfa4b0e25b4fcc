/*
 * Enumerates file-sharing events, each holding a human-readable label returned by getLabel, with
 * getEntries returning a list built once from values().
 */
package app.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShareEvent {
    FileReceived("File received"),
    AdditionalActionClicked("Additional action clicked"),
    FileDeleted("File deleted"),
    ShareToPcClicked("Share to pc clicked"),
    ShareToPcOptionClicked("Share to pc option clicked"),
    FileSendRetry("File send retry"),
    FileSendCancel("File send cancel"),
    /**
     * The label text differs from the constant name, so anything matching on labels must use this
     * exact string rather than one derived from FileClearCache.
     */
    FileClearCache("File all list removal"),
    FileSharingStarted("File sharing started"),
    FileSharingEnded("File sharing ended"),
    FileReceiveStarted("File receive started");

    private static final EnumEntries<ShareEvent> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String label;

    ShareEvent(String label) {
        this.label = label;
    }

    @NotNull
    public static EnumEntries<ShareEvent> getEntries() {
        return entries;
    }

    @NotNull
    public String getLabel() {
        return label;
    }
}
