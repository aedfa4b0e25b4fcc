/*
 * Enumerates screen touch kinds, each carrying a display description, with Unknown's left empty.
 * The entries list is built once from values(), so callers get a fixed list without a fresh array
 * copy each time.
 */
package touch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScreenTouchType {
    Unknown(""),
    ExtendedScreenTouch("Extended screen touch");

    private static final EnumEntries<ScreenTouchType> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String description;

    ScreenTouchType(String description) {
        this.description = description;
    }

    @NotNull
    public static EnumEntries<ScreenTouchType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }
}
