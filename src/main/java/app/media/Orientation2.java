/*
 * Two orientation constants; the entries list is built once from values(), and getEntries returns
 * that same instance on every call.
 */
package app.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Orientation2 {
    PORTRAIT,
    LANDSCAPE;

    private static final EnumEntries entries$0 = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Orientation2> getEntries() {
        return entries$0;
    }
}
