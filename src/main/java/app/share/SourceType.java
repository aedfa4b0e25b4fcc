/*
 * Names two source kinds, camera and documents, each carrying the lowercase label returned by
 * getLabel; getEntries returns a list built once from values().
 */
package app.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SourceType {
    Camera("camera"),
    Documents("documents");

    private static final EnumEntries<SourceType> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String label;

    SourceType(String label) {
        this.label = label;
    }

    @NotNull
    public static EnumEntries<SourceType> getEntries() {
        return entries;
    }

    @NotNull
    public String getLabel() {
        return label;
    }
}
