/*
 * Lists the actions offered on a shared file, each paired with a lowercase label from getLabel;
 * getEntries returns a list built once from values().
 */
package app.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShareAction {
    Open("open"),
    Share("share"),
    Copy("copy"),
    Delete("delete");

    private static final EnumEntries<ShareAction> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String label;

    ShareAction(String label) {
        this.label = label;
    }

    @NotNull
    public static EnumEntries<ShareAction> getEntries() {
        return entries;
    }

    @NotNull
    public String getLabel() {
        return label;
    }
}
